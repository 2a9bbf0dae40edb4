/* Stand-in for the operator's backend (not reachable here): its endpoints during and after a ride. */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * During and after the rental: the cleanliness survey on opening (SurveyService), moving the
 * rental to the other profile (owner switch), hot spots, a declared arrival in one for a
 * discount, and the address search (HotSpotService), and rating the trip and the app
 * (RateUsService). What the app sends is kept on the rental and the account.
 */
final class RideResource implements Resource
{
    /** A point this close to a hot spot's centre lies in its hex. */
    static final double HEX_RADIUS_KM = 0.5;
    /** The pace the arrival time is reckoned at. */
    static final double KM_PER_HOUR = 30;
    /** How long a hot spot's discount holds once declared. */
    static final int HOT_SPOT_HOURS = 2;
    /** The detailed evaluation a trip can be given. */
    static final List<String> EVALUATION = List.of( "CAR_DIRTY", "CAR_DAMAGED", "LOW_FUEL", "HARD_TO_FIND", "APP_PROBLEM" );

    private final BackendState state;

    RideResource( BackendState state )
    {
        this.state = state;
    }

    @Override
    public Reply answer( Call call )
    {
        boolean ours = call.path.startsWith( "/eaw-rest-api/reservation/purity/" ) || call.path.matches( "/eaw-rest-api/reservation/\\d+/owner/switch(/validate)?" )
                    || call.path.startsWith( "/prediction/arrival-declaration/" ) || call.path.startsWith( "/eaw-pelias/" )
                    || call.path.equals( "/eaw-rest-api/applicationRating" ) || call.path.equals( "/eaw-rest-api/reservation/detailed/evaluation" )
                    || call.path.startsWith( "/eaw-rest-api/reservation/trip/evaluation/" );
        if( !ours )
            return null;
        if( call.account == null )
            return Reply.unauthorized();
        synchronized( state )
        {
            return answer( call, call.account );
        }
    }

    private Reply answer( Call call, BackendState.Account a )
    {
        BackendState.Reservation open = state.openReservation( a );
        JsonObject body = call.body.trim().startsWith( "{" ) ? call.json() : new JsonObject();

        // The cleanliness survey, sent once the car is opened.
        if( call.is( "POST", "/eaw-rest-api/reservation/purity/questionnarie" ) )
        {
            if( open == null || !"STARTED".equals( open.status ) )
                return Reply.error( 404, "RENTAL_NOT_FOUND", "No rental" );
            String condition = AccountResource.text( body, "cleanCondition", null );
            if( condition == null || !List.of( "CLEAN", "TOLERABLE", "VERY_DIRTY" ).contains( condition ) )
                return Reply.error( 400, "INVALID_CONDITION", "Say how clean the car is" );
            open.cleanCondition = condition;
            return Reply.noContent();
        }
        if( call.is( "POST", "/eaw-rest-api/reservation/purity/questionnarie/details" ) )
        {
            if( open == null || open.cleanCondition == null )
                return Reply.error( 409, "SURVEY_NOT_STARTED", "Say how clean the car is first" );
            String description = AccountResource.text( body, "description", "" );
            if( description.trim().isEmpty() )
                return Reply.error( 400, "EMPTY_DESCRIPTION", "Describe what is dirty" );
            open.cleanDescription = description;
            open.cleanPhotos.clear();
            if( body.has( "photos" ) && body.get( "photos" ).isJsonArray() )
                for( JsonElement photo : body.getAsJsonArray( "photos" ) )
                    open.cleanPhotos.add( photo.getAsString() );
            return Reply.noContent();
        }

        // Moving the rental to the other profile.
        if( call.path.matches( "/eaw-rest-api/reservation/\\d+/owner/switch(/validate)?" ) && call.method.equals( "POST" ) )
        {
            BackendState.Reservation r = state.reservation( call.segment( 2 ) );
            if( r == null || r.account != a || !r.open() )
                return Reply.error( 404, "RESERVATION_NOT_FOUND", "No such reservation" );
            String status = a.businessId == 0 ? "USER_NOT_CONNECTED"
                        : a.companyName == null || a.companyNip == null ? "USER_DATA_NOT_COMPLETED" : "USER_DATA_COMPLETED";
            if( call.path.endsWith( "/validate" ) )
                return Reply.json( Map.of( "validationStatus", status ) );
            if( !"USER_DATA_COMPLETED".equals( status ) )
                return Reply.error( 409, status, "The rental cannot move to the other profile" );
            r.owner = "BUSINESS".equals( r.owner ) ? "PRIVATE" : "BUSINESS";
            // The body is the package the rental goes on with (a JSON string, e.g. "DAY").
            String packageType = call.body.trim().replace( "\"", "" );
            if( List.of( "STANDARD", "DAY" ).contains( packageType ) )
                r.packageType = packageType;
            return Reply.noContent();
        }

        // Hot spots and the arrival declaration.
        if( call.is( "GET", "/prediction/arrival-declaration/query/" ) || call.is( "GET", "/prediction/arrival-declaration/query" ) )
            return Reply.json( declaration( open, state.hotSpots ) );
        if( call.is( "GET", "/prediction/arrival-declaration/query/hex-info" ) || call.is( "GET", "/prediction/arrival-declaration/query/end-hex-info" ) )
        {
            Double lat = call.number( "latitude" ), lon = call.number( "longitude" );
            if( lat == null || lon == null )
                return Reply.error( 400, "INVALID_POSITION", "latitude and longitude are required" );
            Map<String, Object> hex = hexAt( lat, lon );
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "hexInfo", hex == null ? null : hexInfo( hex ) );
            reply.put( "userHasProposedHex", open != null && open.declaredHex != null );
            return Reply.json( reply );
        }
        if( call.is( "GET", "/prediction/arrival-declaration/query/reach-time" ) )
        {
            Double destLat = call.number( "destLat" ), destLon = call.number( "destLong" ), userLat = call.number( "userLat" ), userLon = call.number( "userLong" );
            if( destLat == null || destLon == null || userLat == null || userLon == null )
                return Reply.error( 400, "INVALID_POSITION", "Both positions are required" );
            long minutes = Math.round( BackendState.distanceKm( userLat, userLon, destLat, destLon ) / KM_PER_HOUR * 60 );
            LocalDateTime now = LocalDateTime.now().withNano( 0 );
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "reachDateFrom", BackendState.format( now.plusMinutes( minutes ) ) );
            reply.put( "reachDateTo", BackendState.format( now.plusMinutes( minutes + 15 ) ) );
            return Reply.json( reply );
        }
        if( call.is( "POST", "/prediction/arrival-declaration/command/by-cords" ) )
        {
            if( open == null || !"STARTED".equals( open.status ) )
                return Reply.error( 404, "RENTAL_NOT_FOUND", "No rental" );
            if( !body.has( "destinationLatitude" ) || !body.has( "destinationLongitude" ) )
                return Reply.error( 400, "INVALID_POSITION", "The destination is required" );
            double lat = body.get( "destinationLatitude" ).getAsDouble(), lon = body.get( "destinationLongitude" ).getAsDouble();
            Map<String, Object> hex = hexAt( lat, lon );
            // A refusal the app reads by its code.
            if( hex == null )
                return Reply.error( 400, "HOT_SPOT_NOT_FOUND", "No hot spot at the destination" );
            open.declaredHex = (Integer) hex.get( "hexId" );
            open.destLat = lat;
            open.destLon = lon;
            open.declarationConfirmed = false;
            open.declarationCancelReason = null;
            return Reply.json( declaration( open, List.of( hex ) ) );
        }
        if( call.is( "POST", "/prediction/arrival-declaration/command/confirm" ) )
        {
            if( open == null || open.declaredHex == null )
                return Reply.error( 404, "DECLARATION_NOT_FOUND", "No destination declared" );
            open.declarationConfirmed = true;
            return Reply.noContent();
        }
        if( call.is( "DELETE", "/prediction/arrival-declaration/command/cancel" ) )
        {
            if( open == null || open.declaredHex == null )
                return Reply.error( 404, "DECLARATION_NOT_FOUND", "No destination declared" );
            open.declaredHex = null;
            open.declarationConfirmed = false;
            open.declarationCancelReason = call.query.get( "reason" );
            return Reply.noContent();
        }

        // The address search.
        if( call.is( "GET", "/eaw-pelias/search" ) )
            return Reply.json( Map.of( "searchResults", state.searchPlaces( call.query.get( "query" ), call.number( "lat" ), call.number( "lon" ) ) ) );
        if( call.is( "GET", "/eaw-pelias/address" ) )
        {
            Double lat = call.number( "lat" ), lon = call.number( "lon" );
            if( lat == null || lon == null )
                return Reply.error( 400, "INVALID_POSITION", "lat and lon are required" );
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "address", address( state, lat, lon ) );
            return Reply.json( reply );
        }

        // Rating the app and the trip.
        if( call.is( "POST", "/eaw-rest-api/applicationRating" ) )
        {
            a.appRatingShown++;
            return Reply.noContent();
        }
        if( call.is( "GET", "/eaw-rest-api/reservation/detailed/evaluation" ) )
            return Reply.json( Map.of( "detailedEvaluationList", EVALUATION ) );
        if( call.matches( "POST", "/eaw-rest-api/reservation/trip/evaluation/(detail/)?\\d+" ) )
        {
            String[] parts = call.path.split( "/" );
            BackendState.Reservation r = state.reservation( Long.parseLong( parts[parts.length - 1] ) );
            if( r == null || r.account != a )
                return Reply.error( 404, "RESERVATION_NOT_FOUND", "No such reservation" );
            if( !"ENDED".equals( r.status ) )
                return Reply.error( 409, "RENTAL_NOT_ENDED", "Only an ended trip can be rated" );
            if( call.path.contains( "/detail/" ) )
            {
                JsonArray chosen = body.has( "detailedEvaluation" ) && body.get( "detailedEvaluation" ).isJsonArray()
                            ? body.getAsJsonArray( "detailedEvaluation" ) : new JsonArray();
                r.detailedEvaluation.clear();
                for( JsonElement item : chosen )
                {
                    if( !EVALUATION.contains( item.getAsString() ) )
                        return Reply.error( 400, "INVALID_EVALUATION", "Unknown evaluation " + item.getAsString() );
                    r.detailedEvaluation.add( item.getAsString() );
                }
                return Reply.noContent();
            }
            String rating = AccountResource.text( body, "userTripEvaluation", null );
            if( rating == null || !List.of( "GOOD", "BAD", "EMPTY" ).contains( rating ) )
                return Reply.error( 400, "INVALID_EVALUATION", "Rate the trip GOOD or BAD" );
            r.tripEvaluation = rating;
            return Reply.noContent();
        }
        return null;
    }

    /** The address of the place nearest [lat, lon], within a kilometre, else null. */
    static String address( BackendState state, double lat, double lon )
    {
        Map<String, Object> nearest = null;
        for( Map<String, Object> place : state.places )
            if( nearest == null || distance( place, lat, lon ) < distance( nearest, lat, lon ) )
                nearest = place;
        return nearest == null || distance( nearest, lat, lon ) > 1 ? null : nearest.get( "name" ) + ", " + nearest.get( "subName" );
    }

    /** The discount of the rental's confirmed hot spot when the rental ended in its hex, else 0. */
    static double hotSpotDiscount( BackendState state, BackendState.Reservation r )
    {
        if( r.declaredHex == null || !r.declarationConfirmed )
            return 0;
        for( Map<String, Object> hex : state.hotSpots )
            if( hex.get( "hexId" ).equals( r.declaredHex ) && distance( hex, r.endLat, r.endLon ) <= HEX_RADIUS_KM )
                return ( (Number) hex.get( "discountAmount" ) ).doubleValue();
        return 0;
    }

    /** The hot spot whose hex holds the point, the nearest one if several. */
    private Map<String, Object> hexAt( double lat, double lon )
    {
        Map<String, Object> found = null;
        for( Map<String, Object> hex : state.hotSpots )
            if( distance( hex, lat, lon ) <= HEX_RADIUS_KM && ( found == null || distance( hex, lat, lon ) < distance( found, lat, lon ) ) )
                found = hex;
        return found;
    }

    private static double distance( Map<String, Object> point, double lat, double lon )
    {
        double pLat = ( (Number) ( point.containsKey( "lat" ) ? point.get( "lat" ) : point.get( "latitude" ) ) ).doubleValue();
        double pLon = ( (Number) ( point.containsKey( "lon" ) ? point.get( "lon" ) : point.get( "longitude" ) ) ).doubleValue();
        return BackendState.distanceKm( lat, lon, pLat, pLon );
    }

    private static Map<String, Object> hexInfo( Map<String, Object> hex )
    {
        LocalDateTime now = LocalDateTime.now().withNano( 0 );
        Map<String, Object> info = new LinkedHashMap<>();
        info.put( "amount", hex.get( "discountAmount" ) );
        info.put( "hexId", hex.get( "hexId" ) );
        info.put( "validDate", BackendState.format( now.plusHours( HOT_SPOT_HOURS ) ) );
        info.put( "validDateFrom", BackendState.format( now ) );
        return info;
    }

    /** The hex around a centre as a GeoJSON polygon (points as [longitude, latitude]), HEX_RADIUS_KM across its corners. */
    private static Map<String, Object> hexagon( double lat, double lon )
    {
        List<Object> ring = new ArrayList<>();
        double dLat = HEX_RADIUS_KM / 111.32, dLon = HEX_RADIUS_KM / ( 111.32 * Math.cos( Math.toRadians( lat ) ) );
        for( int i = 0; i <= 6; i++ )
        {
            double angle = Math.toRadians( 60 * ( i % 6 ) );
            ring.add( List.of( lon + dLon * Math.cos( angle ), lat + dLat * Math.sin( angle ) ) );
        }
        Map<String, Object> geom = new LinkedHashMap<>();
        geom.put( "type", "Polygon" );
        geom.put( "coordinates", List.of( ring ) );
        return geom;
    }

    /** The hexes as ArrivalDeclarationResponse reads them, and whether the rental's declaration is confirmed. */
    private static Map<String, Object> declaration( BackendState.Reservation open, List<Map<String, Object>> hexes )
    {
        List<Object> list = new ArrayList<>();
        for( Map<String, Object> hex : hexes )
        {
            Map<String, Object> json = new LinkedHashMap<>( hexInfo( hex ) );
            json.remove( "amount" );
            json.put( "discountAmount", hex.get( "discountAmount" ) );
            json.put( "latitude", hex.get( "latitude" ) );
            json.put( "longitude", hex.get( "longitude" ) );
            json.put( "geom", hexagon( ( (Number) hex.get( "latitude" ) ).doubleValue(), ( (Number) hex.get( "longitude" ) ).doubleValue() ) );
            json.put( "intensity", 1.0 );
            json.put( "hexType", open != null && hex.get( "hexId" ).equals( open.declaredHex ) ? "SELECTED" : "PROPOSED" );
            list.add( json );
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put( "hexes", list );
        // No destination declared yet: no declaration to confirm (the app's ride state stays).
        reply.put( "isConfirmed", open == null || open.declaredHex == null ? null : open.declarationConfirmed );
        return reply;
    }
}
