/* Stand-in for the operator's backend (not reachable here): its help, fault, radar, planning and eco-rating endpoints. */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Help and faults: the fault catalogue and fault reports (FaultService), the typed car issues and
 * their reports (ReportIssueService), the help topics and help requests (CustomerService) and the
 * files their photos are uploaded as (FileService), the user's radar (RadarService) and planned
 * reservations with their mobility hubs (ScheduleReservationService), and the eco-driving rating
 * (EcoRatingService), derived from the account's ended rides by the rule given at {@link #scores}. Reports are
 * kept in {@link BackendState} with their sender; a report naming a fault or topic the catalogue
 * lacks, or a file never uploaded, is refused.
 */
final class OthersResource implements Resource
{
    /** The states of a planned reservation still to come (VehicleStatus). */
    static final List<String> ACTIVE = List.of( "NEW", "RELOCATION_ORDERED", "SCHEDULED" );
    /** The widest radius a radar may look around its place, in metres. */
    private static final int MAX_RADIUS = 3000;
    /** The fee for bringing a planned reservation's car to its hub. */
    private static final double RELOCATION_FEE = 19.0;

    private final BackendState state;

    OthersResource( BackendState state )
    {
        this.state = state;
        synchronized( state )
        {
            if( state.faultOptions.isEmpty() )
            {
                state.faultOptions.add( node( "1", "Bodywork", List.of(
                            leaf( "11", "Scratched or dented body", true ),
                            leaf( "12", "Broken mirror", true ) ) ) );
                state.faultOptions.add( node( "2", "Interior", List.of(
                            leaf( "21", "Dirty interior", false ),
                            leaf( "22", "Missing documents", false ) ) ) );
                state.faultOptions.add( notice( "3", "Warning light on", "Fault reported", "Park the car safely; we will check it remotely" ) );
            }
            if( !state.sliders.containsKey( "another_info" ) )
            {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put( "id", 501 );
                item.put( "url", "https://carsharing.example/help-for-ukraine" );
                item.put( "imageUrl", "" );
                item.put( "ordinalNumber", 1 );
                item.put( "contentType", "INFO" );
                item.put( "sliderItemVisibility", "ALL" );
                item.put( "promotionDetails", "Free rides to aid collection points" );
                item.put( "category", "Help for Ukraine" );
                state.sliders.put( "another_info", new ArrayList<>( List.of( item ) ) );
            }
            if( state.carFaultTypes.isEmpty() )
            {
                state.carFaultTypes.add( Map.of( "id", 1, "name", "Flat tyre" ) );
                state.carFaultTypes.add( Map.of( "id", 2, "name", "Broken light" ) );
                state.carFaultTypes.add( Map.of( "id", 3, "name", "Engine warning" ) );
            }
            if( state.helpOptions.isEmpty() )
            {
                state.helpOptions.add( topic( "101", "Payments", "Questions about charges", List.of(
                            topic( "111", "Wrong charge", "Tell us which ride was charged wrongly", null, false, true ),
                            topic( "112", "Refund", "Refunds reach the card within 5 days", null, false, false ) ), false, false ) );
                state.helpOptions.add( topic( "102", "The car does not open", "Tell us what happens", null, false, true ) );
                state.helpOptions.add( topic( "103", "Damage after a ride", "Send photos of the damage", null, true, true ) );
            }
        }
    }

    @Override
    public Reply answer( Call call )
    {
        boolean ours = call.path.startsWith( "/eaw-fault/api/" ) || call.path.startsWith( "/eaw-file/" ) || call.path.equals( "/eaw-rest-api/user/rating" )
                    || call.path.startsWith( "/eaw-rest-api/carFault/" ) || call.path.startsWith( "/eaw-rest-api/notification/radar/v2" )
                    || call.path.equals( "/eaw-rest-api/vehicle-relocation/history" ) || call.matches( "POST", "/eaw-rest-api/vehicle-relocation/\\d+/(cancel|pick-up)" )
                    || call.path.equals( "/eaw-rest-api/mapItem/mobility-hub/search" ) || call.path.matches( "/eaw-api-fetcher/price-list/v2/vehicle-class/\\d+/parking" )
                    || call.path.matches( "/eaw-rest-api/vehicle-relocation/(vehicle-class|validate|v2/add|summary/\\d+)" );
        if( !ours )
            return null;
        BackendState.Account a = call.account;
        if( a == null )
            return Reply.unauthorized();
        synchronized( state )
        {
            if( call.is( "GET", "/eaw-rest-api/user/rating" ) )
                return rating( a );
            if( call.is( "GET", "/eaw-rest-api/vehicle-relocation/history" ) )
            {
                // The account's planned reservations: those still to come, then the ended or cancelled ones.
                List<Object> active = new ArrayList<>(), history = new ArrayList<>();
                for( Map<String, Object> planned : state.relocations )
                    if( a.email.equals( planned.get( "email" ) ) )
                    {
                        Map<String, Object> item = new LinkedHashMap<>( planned );
                        item.remove( "email" );
                        ( ACTIVE.contains( planned.get( "status" ) ) ? active : history ).add( item );
                    }
                return Reply.json( Map.of( "active", active, "history", history ) );
            }
            Reply plan = plan( call, a );
            if( plan != null )
                return plan;
            if( call.path.startsWith( "/eaw-rest-api/vehicle-relocation/" ) )
            {
                Map<String, Object> planned = null;
                for( Map<String, Object> p : state.relocations )
                    if( a.email.equals( p.get( "email" ) ) && String.valueOf( call.segment( 2 ) ).equals( String.valueOf( p.get( "id" ) ) ) )
                        planned = p;
                if( planned == null )
                    return Reply.error( 404, "RELOCATION_NOT_FOUND", "No such planned reservation" );
                if( !ACTIVE.contains( planned.get( "status" ) ) )
                    return Reply.error( 400, "WRONG_RELOCATION_STATUS", "The planned reservation is over" );
                planned.put( "status", call.path.endsWith( "/cancel" ) ? "CANCELLED" : "ENDED" );
                return Reply.noContent();
            }
            if( call.is( "GET", "/eaw-fault/api/fault" ) )
                return Reply.json( state.faultOptions );
            if( call.is( "POST", "/eaw-fault/api/fault-report" ) )
            {
                JsonObject body = call.json();
                if( !body.has( "faults" ) || body.getAsJsonArray( "faults" ).isEmpty() )
                    return Reply.error( 400, "NO_FAULTS", "Choose at least one fault" );
                List<String> ids = new ArrayList<>();
                for( JsonElement e : body.getAsJsonArray( "faults" ) )
                {
                    String id = e.getAsJsonObject().get( "defectDefinitionId" ).getAsString();
                    Map<String, Object> fault = find( state.faultOptions, id );
                    if( fault == null || fault.get( "children" ) != null )
                        return Reply.error( 400, "FAULT_NOT_FOUND", "No such fault" );
                    if( e.getAsJsonObject().has( "photos" ) )
                        for( JsonElement photo : e.getAsJsonObject().getAsJsonArray( "photos" ) )
                            if( !state.files.containsKey( photo.getAsString() ) )
                                return Reply.error( 400, "FILE_NOT_FOUND", "No such file" );
                    ids.add( id );
                }
                Map<String, Object> report = new LinkedHashMap<>();
                report.put( "email", a.email );
                report.put( "qrCode", body.has( "qrCode" ) && !body.get( "qrCode" ).isJsonNull() ? body.get( "qrCode" ).getAsString() : null );
                report.put( "faults", ids );
                state.faultReports.add( report );
                return Reply.noContent();
            }
            if( call.path.startsWith( "/eaw-rest-api/notification/radar/v2" ) )
                return radar( call, a );
            if( call.is( "GET", "/eaw-rest-api/carFault/types/get" ) )
                return Reply.json( Map.of( "carFaultTypes", state.carFaultTypes ) );
            if( call.is( "POST", "/eaw-rest-api/carFault/faults/add" ) )
            {
                // A typed issue (ReportIssueService): a known type, a description and uploaded photos.
                JsonObject body = call.json();
                int type = body.has( "carFaultTypeId" ) ? body.get( "carFaultTypeId" ).getAsInt() : -1;
                if( state.carFaultTypes.stream().noneMatch( t -> t.get( "id" ).equals( type ) ) )
                    return Reply.error( 400, "CAR_FAULT_TYPE_NOT_FOUND", "No such issue type" );
                if( !body.has( "description" ) || body.get( "description" ).isJsonNull() || body.get( "description" ).getAsString().isBlank() )
                    return Reply.error( 400, "NO_DESCRIPTION", "Describe the issue" );
                List<String> photos = new ArrayList<>();
                if( body.has( "faultPhotos" ) )
                    for( JsonElement photo : body.getAsJsonArray( "faultPhotos" ) )
                    {
                        if( !state.files.containsKey( photo.getAsString() ) )
                            return Reply.error( 400, "FILE_NOT_FOUND", "No such file" );
                        photos.add( photo.getAsString() );
                    }
                Map<String, Object> report = new LinkedHashMap<>();
                report.put( "email", a.email );
                report.put( "carFaultTypeId", type );
                report.put( "description", body.get( "description" ).getAsString() );
                report.put( "faultPhotos", photos );
                state.carFaultReports.add( report );
                return Reply.noContent();
            }
            if( call.is( "GET", "/eaw-fault/api/help" ) )
                return Reply.json( state.helpOptions );
            if( call.is( "POST", "/eaw-fault/api/help-report" ) )
            {
                JsonObject body = call.json();
                String id = body.has( "id" ) ? body.get( "id" ).getAsString() : null;
                if( id == null || find( state.helpOptions, id ) == null )
                    return Reply.error( 400, "HELP_OPTION_NOT_FOUND", "No such help topic" );
                String photo = body.has( "photoId" ) && !body.get( "photoId" ).isJsonNull() ? body.get( "photoId" ).getAsString() : null;
                if( photo != null && !state.files.containsKey( photo ) )
                    return Reply.error( 400, "FILE_NOT_FOUND", "No such file" );
                Map<String, Object> report = new LinkedHashMap<>();
                report.put( "email", a.email );
                report.put( "id", id );
                report.put( "photoId", photo );
                state.helpReports.add( report );
                return Reply.noContent();
            }
            if( call.is( "POST", "/eaw-file/file" ) || call.is( "POST", "/eaw-file/files/fault/upload" ) )
            {
                String id = UUID.randomUUID().toString();
                state.files.put( id, a.email );
                return Reply.json( Map.of( "id", id ) );
            }
            if( call.is( "DELETE", "/eaw-file/file" ) )
                return state.files.remove( call.query.get( "id" ) ) == null ? Reply.error( 404, "FILE_NOT_FOUND", "No such file" ) : Reply.noContent();
            return null;
        }
    }

    /**
     * The radar (RadarService): one per account, set up with its place, radius, validity, car models
     * and automatic reservation, each of which is changed on its own path; a change needs a radar.
     */
    private Reply radar( Call call, BackendState.Account a )
    {
        if( call.is( "GET", "/eaw-rest-api/notification/radar/v2/maxRadius" ) )
            return Reply.json( Map.of( "maxRadius", MAX_RADIUS ) );
        JsonObject radar = state.radars.get( a.email );
        if( call.is( "GET", "/eaw-rest-api/notification/radar/v2" ) )
        {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "radar", radar );
            // The radar's car models by name, as its summary shows them.
            List<Map<String, Object>> models = new ArrayList<>();
            if( radar != null && radar.has( "carModelIds" ) && radar.get( "carModelIds" ).isJsonArray() )
                for( JsonElement id : radar.getAsJsonArray( "carModelIds" ) )
                    if( state.model( id.getAsLong() ) != null )
                        models.add( Map.of( "carModelId", id.getAsLong(), "modelName", state.model( id.getAsLong() ).name ) );
            reply.put( "modelGroup", radar == null ? null : Map.of( "id", 1, "carModels", models ) );
            return Reply.json( reply );
        }
        if( call.is( "POST", "/eaw-rest-api/notification/radar/v2" ) )
        {
            JsonObject body = call.json();
            if( !body.has( "latitude" ) || body.get( "latitude" ).isJsonNull() || !body.has( "longitude" ) || body.get( "longitude" ).isJsonNull() )
                return Reply.error( 400, "NO_RADAR_LOCATION", "Choose where the radar looks" );
            if( body.has( "radius" ) && body.get( "radius" ).getAsInt() > MAX_RADIUS )
                return Reply.error( 400, "RADIUS_TOO_BIG", "The radius is too big" );
            // A radar set up with no car models watches every model of the fleet.
            if( !body.has( "carModelIds" ) || body.get( "carModelIds" ).isJsonNull() )
            {
                com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
                state.models.forEach( m -> ids.add( m.id ) );
                body.add( "carModelIds", ids );
            }
            state.radars.put( a.email, body );
            return Reply.noContent();
        }
        if( radar == null )
            return Reply.error( 404, "RADAR_NOT_FOUND", "No active radar" );
        if( call.is( "DELETE", "/eaw-rest-api/notification/radar/v2" ) )
        {
            state.radars.remove( a.email );
            return Reply.noContent();
        }
        JsonObject body = call.json();
        if( call.is( "PATCH", "/eaw-rest-api/notification/radar/v2/radius" ) )
        {
            if( body.get( "radius" ).getAsInt() > MAX_RADIUS )
                return Reply.error( 400, "RADIUS_TOO_BIG", "The radius is too big" );
            radar.add( "latitude", body.get( "lat" ) );
            radar.add( "longitude", body.get( "lon" ) );
            radar.add( "radius", body.get( "radius" ) );
        }
        else if( call.is( "PATCH", "/eaw-rest-api/notification/radar/v2/validityPeriod" ) )
        {
            radar.add( "startDate", body.get( "startTime" ) );
            radar.add( "endDate", body.get( "endTime" ) );
        }
        else if( call.is( "PATCH", "/eaw-rest-api/notification/radar/v2/carModels" ) )
            radar.add( "carModelIds", body.get( "carModelIds" ) );
        else if( call.is( "PATCH", "/eaw-rest-api/notification/radar/v2/automaticReservation" ) )
        {
            radar.add( "isAutomaticReservation", body.get( "isAutomaticReservation" ) );
            radar.add( "packageType", body.get( "packageType" ) );
        }
        else
            return null;
        return Reply.noContent();
    }

    /**
     * The plan of a reservation for later (ScheduleReservationService): the hubs of a city, the
     * vehicle classes (one per car model) for a hub and start, a class's price list, the check of
     * the start (not in the past), the planned reservation itself (pre-authorised on the account's
     * card; without one it is cancelled) and its summary. A hub or class the stand-in lacks is refused.
     */
    private Reply plan( Call call, BackendState.Account a )
    {
        if( call.is( "GET", "/eaw-rest-api/mapItem/mobility-hub/search" ) )
        {
            String shape = call.query.get( "shapeId" ), name = call.query.get( "name" );
            List<Object> hubs = new ArrayList<>();
            for( Map<String, Object> hub : state.mobilityHubs() )
                if( ( shape == null || shape.equals( String.valueOf( hub.get( "shape" ) ) ) )
                            && ( name == null || String.valueOf( hub.get( "title" ) ).toLowerCase().contains( name.toLowerCase() ) ) )
                    hubs.add( hubLocation( hub ) );
            return Reply.json( Map.of( "mobilityHubs", hubs ) );
        }
        if( call.path.startsWith( "/eaw-api-fetcher/price-list/" ) )
        {
            BackendState.Model model = state.model( call.segment( 4 ) );
            if( model == null )
                return Reply.error( 404, "VEHICLE_CLASS_NOT_FOUND", "No such vehicle class" );
            Map<String, Object> version = new LinkedHashMap<>();
            version.put( "id", model.id );
            version.put( "displayName", "Standard" );
            version.put( "type", "STANDARD" );
            version.put( "start", model.start );
            version.put( "km", model.km );
            version.put( "driving", model.driving );
            version.put( "stopDay", model.stopDay );
            version.put( "stopNight", model.stopNight );
            // The paid (extended) reservation's price a minute, as the map's price lists give it.
            double paidMinute = Math.round( state.holdPrice / state.holdMinutes * 100 ) / 100.0;
            version.put( "paidReservationDay", paidMinute );
            version.put( "paidReservationNight", paidMinute );
            version.put( "paidReservationCurrent", paidMinute );
            version.put( "vehicleRelocationFee", RELOCATION_FEE );
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "vehicleClassName", model.name );
            reply.put( "vehicleClassId", model.id );
            reply.put( "priceList", Map.of( "id", model.id, "name", model.name, "priceListPackageVersion", List.of( version ) ) );
            return Reply.json( reply );
        }
        if( call.is( "GET", "/eaw-rest-api/vehicle-relocation/summary/" + call.segment( 3 ) ) )
        {
            for( Map<String, Object> p : state.relocations )
                if( a.email.equals( p.get( "email" ) ) && String.valueOf( call.segment( 3 ) ).equals( String.valueOf( p.get( "id" ) ) ) )
                {
                    Map<String, Object> summary = new LinkedHashMap<>();
                    summary.put( "vehicleClass", vehicleClass( state.model( ( (Number)p.get( "vehicleClassId" ) ).longValue() ) ) );
                    summary.put( "destination", p.get( "destination" ) );
                    summary.put( "startDate", p.get( "startDate" ) );
                    summary.put( "price", RELOCATION_FEE );
                    summary.put( "packageType", p.get( "packageType" ) );
                    summary.put( "packageDisplayName", "Standard" );
                    summary.put( "status", p.get( "status" ) );
                    summary.put( "cancelDescription", "Cancel free of charge until the car is on its way" );
                    return Reply.json( summary );
                }
            return Reply.error( 404, "RELOCATION_NOT_FOUND", "No such planned reservation" );
        }
        if( !call.method.equals( "POST" ) || !call.path.matches( "/eaw-rest-api/vehicle-relocation/(vehicle-class|validate|v2/add)" ) )
            return null;
        JsonObject body = call.json();
        LocalDateTime start = body.has( "startDate" ) && !body.get( "startDate" ).isJsonNull()
                    ? LocalDateTime.parse( body.get( "startDate" ).getAsString().substring( 0, Math.min( 19, body.get( "startDate" ).getAsString().length() ) ) ) : null;
        if( !call.path.endsWith( "/vehicle-class" ) && ( start == null || !start.isAfter( LocalDateTime.now() ) ) )
            return Reply.error( 400, "INVALID_VEHICLE_RELOCATION_DATE", "The start must be in the future" );
        if( call.path.endsWith( "/validate" ) )
            return Reply.noContent();
        Map<String, Object> hub = null;
        for( Map<String, Object> h : state.mobilityHubs() )
            if( body.has( "parkingId" ) && String.valueOf( h.get( "id" ) ).equals( body.get( "parkingId" ).getAsString() ) )
                hub = h;
        if( hub == null )
            return Reply.error( 404, "PARKING_NOT_FOUND", "No such hub" );
        if( call.path.endsWith( "/vehicle-class" ) )
        {
            List<Object> classes = new ArrayList<>();
            for( BackendState.Model m : state.models )
                classes.add( vehicleClass( m ) );
            return Reply.json( Map.of( "vehicleClassDtoList", classes ) );
        }
        BackendState.Model model = state.model( body.has( "vehicleClassId" ) ? body.get( "vehicleClassId" ).getAsLong() : -1 );
        if( model == null )
            return Reply.error( 404, "VEHICLE_CLASS_NOT_FOUND", "No such vehicle class" );
        boolean paid = !a.cards.isEmpty();
        int id = 1;
        for( Map<String, Object> p : state.relocations )
            id = Math.max( id, ( (Number)p.get( "id" ) ).intValue() + 1 );
        Map<String, Object> planned = new LinkedHashMap<>();
        planned.put( "email", a.email );
        planned.put( "id", id );
        planned.put( "status", paid ? "SCHEDULED" : "CANCELLED" );
        planned.put( "startDate", BackendState.format( start ) );
        planned.put( "parking", Map.of( "id", String.valueOf( hub.get( "id" ) ), "name", hub.get( "title" ), "allSpaces", 10, "freeSpaces", 10, "mobilityHub", true ) );
        planned.put( "className", model.name );
        planned.put( "imageUrl", "" );
        planned.put( "vehicleClassId", model.id );
        planned.put( "destination", hubLocation( hub ) );
        planned.put( "packageType", body.has( "packageType" ) ? body.get( "packageType" ).getAsString() : "STANDARD" );
        state.relocations.add( planned );
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put( "id", id );
        reply.put( "status", paid ? "SCHEDULED" : "CANCELED_DURING_PRE_AUTHORIZATION" );
        reply.put( "preAuthorizationStatus", paid ? "SUCCESS" : "ERROR" );
        return Reply.json( reply );
    }

    /** A car model as the plan's vehicle class (VehicleClassDto), available while a car of it stands in the fleet. */
    private Map<String, Object> vehicleClass( BackendState.Model m )
    {
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put( "id", m.id );
        dto.put( "className", m.name );
        dto.put( "groupName", m.name + " class" );
        dto.put( "carGroupId", m.typeId );
        dto.put( "models", List.of( m.name ) );
        dto.put( "imageUrl", "" );
        dto.put( "available", state.vehicles.stream().anyMatch( v -> v.model == m ) );
        return dto;
    }

    private static Map<String, Object> hubLocation( Map<String, Object> hub )
    {
        Map<String, Object> location = new LinkedHashMap<>( hub );
        location.remove( "shape" );
        return location;
    }

    /**
     * The eco-driving rating (EcoRatingService): the mean of the account's sub-scores ({@link #scores}),
     * with its ride totals; 404 before any ended ride.
     */
    private Reply rating( BackendState.Account a )
    {
        Map<String, Double> scores = scores( state, a );
        if( scores.isEmpty() )
            return Reply.error( 404, "RATING_NOT_FOUND", "No scored ride yet" );
        double sum = scores.values().stream().mapToDouble( Double::doubleValue ).sum();
        long minutes = 0;
        double km = 0;
        for( BackendState.Reservation r : RentalResource.history( state, a ) )
            if( "ENDED".equals( r.status ) && r.startDate != null )
            {
                minutes += java.time.Duration.between( r.startDate, r.endDate ).toMinutes();
                km += r.endKm - r.startKm;
            }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put( "rating", mean( scores ) );
        reply.put( "tip", sum / scores.size() >= 4 ? "You drive economically" : "You can drive more economically" );
        reply.put( "subratings", subratings( scores ) );
        reply.put( "totalRideTime", minutes );
        reply.put( "totalRideDistance", km );
        return Reply.json( reply );
    }

    /**
     * The account's eco-driving sub-scores; empty before any ended ride. The real score comes from
     * the car's telemetry box; the stand-in derives it from what it records of the account's ended
     * rides (distance, driving minutes), unless sub-scores were given to the account
     * ({@code ecoScores}, as a box would report them). The rule, each score 1 to 5: SPEED from the
     * average speed while driving over all rides: 5 up to 50 km/h, a point less for each 20 km/h
     * above; TECHNIQUE from how even the rides' speeds are: 5 less a point for each 10 km/h the
     * fastest ride's average is above the overall one. The rating is their mean.
     */
    static Map<String, Double> scores( BackendState state, BackendState.Account a )
    {
        return a.ecoScores.isEmpty() ? rideScores( RentalResource.history( state, a ) ) : new LinkedHashMap<>( a.ecoScores );
    }

    /** The sub-scores of [rides] by the rule at {@link #scores} (one ride: its own); empty with no ended ride among them. */
    static Map<String, Double> rideScores( List<BackendState.Reservation> rides )
    {
        long driving = 0;
        double km = 0, fastest = 0;
        boolean rode = false;
        for( BackendState.Reservation r : rides )
            if( "ENDED".equals( r.status ) && r.startDate != null )
            {
                rode = true;
                double rideKm = r.endKm - r.startKm;
                long rideMinutes = RentalResource.drivingMinutes( r );
                km += rideKm;
                driving += rideMinutes;
                fastest = Math.max( fastest, speed( rideKm, rideMinutes ) );
            }
        Map<String, Double> scores = new LinkedHashMap<>();
        if( rode )
        {
            double speed = speed( km, driving );
            scores.put( "SPEED", score( 5 - Math.max( 0, speed - 50 ) / 20 ) );
            scores.put( "TECHNIQUE", score( 5 - ( fastest - speed ) / 10 ) );
        }
        return scores;
    }

    /** The account's eco-driving rating, to one decimal: 0 before any ended ride (the user state's talsaLor). */
    static double ecoRating( BackendState state, BackendState.Account a )
    {
        return mean( scores( state, a ) );
    }

    /** The sub-scores as the app's rating lists them (SubRating). */
    static List<Object> subratings( Map<String, Double> scores )
    {
        List<Object> subratings = new ArrayList<>();
        for( Map.Entry<String, Double> score : scores.entrySet() )
        {
            Map<String, Object> sub = new LinkedHashMap<>();
            sub.put( "rating", score.getValue() );
            sub.put( "code", score.getKey() );
            sub.put( "name", score.getKey().charAt( 0 ) + score.getKey().substring( 1 ).toLowerCase() );
            sub.put( "tip", score.getValue() >= 4 ? "Keep it up" : "Drive more smoothly" );
            subratings.add( sub );
        }
        return subratings;
    }

    /** The mean of [scores] to one decimal, 0 for none. */
    static double mean( Map<String, Double> scores )
    {
        return scores.isEmpty() ? 0.0 : Math.round( scores.values().stream().mapToDouble( Double::doubleValue ).sum() / scores.size() * 10 ) / 10.0;
    }

    /** Average speed in km/h of [km] over [minutes] of driving (a ride under a minute counts one). */
    private static double speed( double km, long minutes )
    {
        return km * 60 / Math.max( 1, minutes );
    }

    /** A score kept between 1 and 5, to one decimal. */
    private static double score( double value )
    {
        return Math.round( Math.max( 1, Math.min( 5, value ) ) * 10 ) / 10.0;
    }

    /** The option of [id] anywhere in [options], or null. */
    @SuppressWarnings( "unchecked" )
    private static Map<String, Object> find( List<Map<String, Object>> options, String id )
    {
        for( Map<String, Object> option : options )
        {
            if( id.equals( option.get( "id" ) ) )
                return option;
            Object children = option.get( "children" );
            if( children != null )
            {
                Map<String, Object> found = find( (List<Map<String, Object>>)children, id );
                if( found != null )
                    return found;
            }
        }
        return null;
    }

    private static Map<String, Object> node( String id, String name, List<Map<String, Object>> children )
    {
        Map<String, Object> fault = new LinkedHashMap<>();
        fault.put( "id", id );
        fault.put( "name", name );
        fault.put( "nodeType", "CATEGORY" );
        fault.put( "children", new ArrayList<>( children ) );
        return fault;
    }

    private static Map<String, Object> leaf( String id, String name, boolean photosRequired )
    {
        Map<String, Object> fault = new LinkedHashMap<>();
        fault.put( "id", id );
        fault.put( "name", name );
        fault.put( "nodeType", "FAULT" );
        fault.put( "photosRequired", photosRequired );
        fault.put( "requiredPhotoCount", photosRequired ? 1 : 0 );
        fault.put( "displayCheckbox", true );
        return fault;
    }

    /** A fault reported at once on a tap, then explained by its message. */
    private static Map<String, Object> notice( String id, String name, String label, String message )
    {
        Map<String, Object> fault = new LinkedHashMap<>();
        fault.put( "id", id );
        fault.put( "name", name );
        fault.put( "nodeType", "FAULT" );
        fault.put( "message", message );
        fault.put( "messageLabel", label );
        fault.put( "displayCheckbox", false );
        return fault;
    }

    private static Map<String, Object> topic( String id, String name, String body, List<Map<String, Object>> children, boolean photosRequired,
                boolean reportRequired )
    {
        Map<String, Object> option = new LinkedHashMap<>();
        option.put( "id", id );
        option.put( "name", name );
        option.put( "title", name );
        option.put( "body", body );
        if( children != null )
            option.put( "children", new ArrayList<>( children ) );
        option.put( "photosRequired", photosRequired );
        option.put( "reportRequired", reportRequired );
        return option;
    }
}
