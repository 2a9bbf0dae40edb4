/* Stand-in for the operator's backend (not reachable here): its company-car calendar endpoints. */
package stubs.backend;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the company-car calendar's backend (BusinessReservationsApi, whose URLs the app
 * builds from its csb_*_endpoint strings on carsharing.api.url): a company's rides in its car by
 * month, the destination search, creating, changing and cancelling a ride, joining one as a
 * passenger and resigning, the driver removing a passenger, and the company's address. The
 * user's company is its company profile (companyName), else, for an account of a company type
 * (BUSINESS, COMPANY, COMPANY_TRIPS) without one, the account alone; anyone else is refused
 * (FORBIDDEN). Rides are those of the user's company, in the company's car (the fleet's first
 * car), each starting at the company's address.
 * The walking route the details draw is RouteResource's.
 */
final class BusinessReservationResource implements Resource
{
    private static final String BASE = "/business-reservation";

    private final BackendState state;

    BusinessReservationResource( BackendState state )
    {
        this.state = state;
    }

    @Override
    public Reply answer( Call call )
    {
        if( !call.path.equals( BASE ) && !call.path.startsWith( BASE + "/" ) )
            return null;
        BackendState.Account a = call.account;
        if( a == null )
            return Reply.unauthorized();
        if( company( a ) == null )
            return Reply.error( 403, "FORBIDDEN", "The user has no company profile" );
        synchronized( state )
        {
            if( call.is( "GET", BASE + "/schedule" ) )
                return schedule( call, a );
            if( call.is( "GET", BASE + "/search" ) )
                return Reply.json( Map.of( "searchResults", state.searchPlaces( call.query.get( "address" ), call.number( "lat" ), call.number( "lon" ) ) ) );
            if( call.is( "GET", BASE + "/company" ) )
                return Reply.json( Map.of( "address", companyAddress( a ) ) );
            if( call.is( "POST", BASE ) )
                return save( call, a, null );
            BackendState.BusinessRide ride = ride( a, call.segment( 1 ) );
            if( ride == null )
                return Reply.error( 404, "RESERVATION_NOT_FOUND", "No such ride" );
            if( call.matches( "PUT", BASE + "/\\d+" ) )
                return ride.owner == a ? save( call, a, ride ) : forbidden();
            if( call.matches( "DELETE", BASE + "/\\d+/cancel" ) )
            {
                if( ride.owner != a )
                    return forbidden();
                state.businessRides.remove( ride );
                return Reply.json( json( ride, a ) );
            }
            if( call.matches( "POST", BASE + "/\\d+/join" ) )
            {
                if( ride.owner == a || ride.passengers.contains( a ) )
                    return Reply.error( 400, "VALIDATION_ERROR", "Already on this ride" );
                ride.passengers.add( a );
                return Reply.json( json( ride, a ) );
            }
            if( call.matches( "POST", BASE + "/\\d+/resign" ) )
            {
                if( !ride.passengers.remove( a ) )
                    return Reply.error( 400, "VALIDATION_ERROR", "Not a passenger of this ride" );
                return Reply.json( json( ride, a ) );
            }
            if( call.matches( "DELETE", BASE + "/\\d+/passenger/\\d+" ) )
            {
                if( ride.owner != a )
                    return forbidden();
                long passengerId = call.segment( 3 );
                if( !ride.passengers.removeIf( p -> p.userId == passengerId ) )
                    return Reply.error( 404, "PASSENGER_NOT_FOUND", "No such passenger" );
                return Reply.json( json( ride, a ) );
            }
            return null;
        }
    }

    /** rangeStart and rangeEnd: the month (1-12) and the year, as the calendar sends them. */
    private Reply schedule( Call call, BackendState.Account a )
    {
        Double month = call.number( "rangeStart" ), year = call.number( "rangeEnd" );
        if( month == null || year == null || month < 1 || month > 12 )
            return Reply.error( 400, "VALIDATION_ERROR", "rangeStart (month) and rangeEnd (year) are required" );
        List<Object> rides = new ArrayList<>();
        for( BackendState.BusinessRide ride : state.businessRides )
            if( ride.company.equals( company( a ) ) && ride.startDate.getMonthValue() == month.intValue()
                        && ride.startDate.getYear() == year.intValue() )
                rides.add( json( ride, a ) );
        return Reply.json( Map.of( "monthSchedule", rides ) );
    }

    /**
     * Creates a ride (ride null) or changes the owner's: the end after the start, a driving
     * licence, and the company's car free for the period.
     */
    private Reply save( Call call, BackendState.Account a, BackendState.BusinessRide ride )
    {
        JsonObject body = call.json();
        LocalDateTime start, end;
        try
        {
            start = LocalDateTime.parse( body.get( "startDate" ).getAsString() );
            end = LocalDateTime.parse( body.get( "endDate" ).getAsString() );
        }
        catch( DateTimeParseException | NullPointerException | UnsupportedOperationException e )
        {
            return Reply.error( 400, "VALIDATION_ERROR", "startDate and endDate are required" );
        }
        if( !end.isAfter( start ) )
            return Reply.error( 400, "VALIDATION_ERROR", "The ride has to end after it starts" );
        if( a.licenseNo == null )
            return Reply.error( 400, "NO_DRIVING_LICENSE_PROVIDED", "The driver has no driving licence" );
        for( BackendState.BusinessRide other : state.businessRides )
            if( other != ride && other.company.equals( company( a ) ) && other.startDate.isBefore( end ) && start.isBefore( other.endDate ) )
                return Reply.error( 409, "RESERVATION_CONFLICT_DETECTED", "The company's car is taken then" );
        if( ride == null )
        {
            if( state.vehicles.isEmpty() )
                return Reply.error( 404, "CAR_NOT_FOUND", "The company has no car" );
            ride = new BackendState.BusinessRide( state.nextId(), company( a ), a, state.vehicles.get( 0 ) );
            Map<String, Object> company = companyAddress( a );
            @SuppressWarnings( "unchecked" )
            Map<String, Object> point = (Map<String, Object>) company.get( "geopoint" );
            ride.startAddress = (String) company.get( "address" );
            ride.startLat = (Double) point.get( "latitude" );
            ride.startLon = (Double) point.get( "longitude" );
            state.businessRides.add( ride );
        }
        ride.startDate = start;
        ride.endDate = end;
        ride.endAddress = body.has( "endAddress" ) ? body.get( "endAddress" ).getAsString() : "";
        ride.endLat = body.has( "endLat" ) ? body.get( "endLat" ).getAsDouble() : 0;
        ride.endLon = body.has( "endLon" ) ? body.get( "endLon" ).getAsDouble() : 0;
        return Reply.json( Map.of( "addedReservation", json( ride, a ) ) );
    }

    /** The company's seat: the account's invoice address where it has one, else its city, at the city's centre. */
    private Map<String, Object> companyAddress( BackendState.Account a )
    {
        BackendState.City city = state.cityAt( null, null );
        double lat = city == null ? 0 : city.lat, lon = city == null ? 0 : city.lon;
        String address = a.invoiceStreet != null && a.invoiceCity != null ? a.invoiceStreet + ", " + a.invoiceCity
                    : ( a.companyName != null ? a.companyName : a.firstName + " " + a.lastName ) + ( city == null ? "" : ", " + city.name );
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put( "address", address );
        reply.put( "geopoint", Map.of( "latitude", lat, "longitude", lon ) );
        return reply;
    }

    private BackendState.BusinessRide ride( BackendState.Account a, long id )
    {
        for( BackendState.BusinessRide ride : state.businessRides )
            if( ride.id == id && ride.company.equals( company( a ) ) )
                return ride;
        return null;
    }

    /** The key of the user's company (see the class comment), or null. */
    private static String company( BackendState.Account a )
    {
        if( a.companyName != null )
            return a.companyName;
        return List.of( "BUSINESS", "COMPANY", "COMPANY_TRIPS" ).contains( a.userType ) ? a.email : null;
    }

    private static Reply forbidden()
    {
        return Reply.error( 403, "FORBIDDEN", "Only the ride's driver may do that" );
    }

    /** A ride as the app's MiviRix reads it, seen by the user a (owner, passenger). */
    private static Map<String, Object> json( BackendState.BusinessRide ride, BackendState.Account a )
    {
        LocalDateTime now = LocalDateTime.now();
        Duration duration = Duration.between( ride.startDate, ride.endDate );
        List<Object> passengers = new ArrayList<>();
        for( BackendState.Account p : ride.passengers )
        {
            Map<String, Object> passenger = new LinkedHashMap<>();
            passenger.put( "isRequestingUser", p == a );
            passenger.put( "passengerId", p.userId );
            passenger.put( "passengerName", p.firstName + " " + p.lastName );
            passengers.add( passenger );
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put( "carId", ride.car.id );
        json.put( "carOrderNumber", ride.car.orderNumber );
        json.put( "carRegNumber", ride.car.regNumber );
        json.put( "duration", String.format( "%d:%02d", duration.toHours(), duration.toMinutesPart() ) );
        json.put( "endAddress", ride.endAddress );
        json.put( "endDate", BackendState.format( ride.endDate ) );
        json.put( "endLat", ride.endLat );
        json.put( "endLon", ride.endLon );
        json.put( "id", ride.id );
        json.put( "isOwner", ride.owner == a );
        json.put( "isPassenger", ride.passengers.contains( a ) );
        json.put( "passengers", passengers );
        json.put( "startAddress", ride.startAddress );
        json.put( "startDate", BackendState.format( ride.startDate ) );
        json.put( "startLat", ride.startLat );
        json.put( "startLon", ride.startLon );
        json.put( "status", now.isBefore( ride.startDate ) ? "SCHEDULED" : now.isBefore( ride.endDate ) ? "STARTED" : "FINISHED" );
        json.put( "username", ride.owner.firstName + " " + ride.owner.lastName );
        return json;
    }
}
