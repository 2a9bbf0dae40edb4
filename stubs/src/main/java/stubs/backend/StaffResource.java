/* Stand-in for the operator's backend (not reachable here): its programme and staff endpoints. */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Programmes and staff work: the pro-consument programme (SolveToService: status, join, leave,
 * history, a car's paid jobs with their declaration and confirmation, the relocation zone), business trips (BusinessTripsService: the account's trips, asking for, changing and
 * cancelling one, car groups and their offers: the group's cars free over the period or, held by other trips for part of it, their free slots, and colleagues' trips in them to share) and scooter maintenance (battery unlock, start and
 * end of a scooter's relocation). Each answers from the account's state in {@link BackendState}.
 */
final class StaffResource implements Resource
{
    private static final String PROGRAM = "/eaw-support/prosumer-program";
    private static final String TRIPS = "/eaw-rest-api/business-trip";
    private static final String DRIVER = "/eaw-support/driver";
    private static final String JOBS = "/eaw-support/service-job/";
    private static final String RELOCATION_ZONE = "/eaw-api-composer-map/zone/relocation/";

    private final BackendState state;

    StaffResource( BackendState state )
    {
        this.state = state;
    }

    @Override
    public Reply answer( Call call )
    {
        boolean ours = call.path.startsWith( PROGRAM ) || call.path.startsWith( TRIPS ) || call.path.startsWith( DRIVER )
                    || call.path.equals( "/eaw-rest-api/support/car/action" ) || call.matches( "PATCH", "/eaw-support/car/[^/]+/vehicle-condition-assessment/(metal-standard|washing)" )
                    || call.is( "GET", "/eaw-api-fetcher/service-job/history" )
                    || call.path.startsWith( "/eaw-rest-api/vehicle-relocation/scooter/" )
                    || call.matches( "POST", "/eaw-rest-api/car/[^/]+/battery-unlock" )
                    || call.path.equals( "/eaw-support/car-support" ) || call.path.startsWith( JOBS ) || call.path.startsWith( RELOCATION_ZONE );
        if( !ours )
            return null;
        BackendState.Account a = call.account;
        if( a == null )
            return Reply.unauthorized();
        synchronized( state )
        {
            if( call.path.startsWith( PROGRAM ) )
                return program( call, a );
            if( call.path.equals( "/eaw-support/car-support" ) || call.path.startsWith( JOBS ) || call.path.startsWith( RELOCATION_ZONE ) )
                return jobs( call, a );
            if( call.path.startsWith( TRIPS ) )
                return trips( call, a );
            if( call.path.startsWith( DRIVER ) || call.path.startsWith( "/eaw-rest-api/support/" ) || call.method.equals( "PATCH" )
                        || call.path.startsWith( "/eaw-api-fetcher/" ) )
                return driver( call, a );
            return scooter( call );
        }
    }

    private Reply program( Call call, BackendState.Account a )
    {
        if( call.is( "GET", PROGRAM + "/status" ) )
        {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "status", a.prosumerStatus );
            reply.put( "blockExpirationDate", null );
            // The programme's details for every account but a blocked one (the app reads a reply
            // without them as a blocked profile): a non-member has no actions yet.
            if( !"BLOCKED".equals( a.prosumerStatus ) )
            {
                Map<String, Object> details = new LinkedHashMap<>();
                details.put( "prosumerProfileRating", a.prosumerActions == 0 ? "NEUTRAL" : "POSITIVE" );
                details.put( "actionsCount", a.prosumerActions );
                details.put( "discountAmount", a.prosumerDiscount );
                details.put( "discountAmountLeft", a.prosumerDiscountLeft );
                reply.put( "prosumerProgramDetails", details );
            }
            return Reply.json( reply );
        }
        if( call.is( "POST", PROGRAM ) )
        {
            if( "BLOCKED".equals( a.prosumerStatus ) )
                return Reply.error( 409, "PROSUMER_PROGRAM_BLOCKED", "The account is blocked in the programme" );
            a.prosumerStatus = "JOINED";
            return Reply.noContent();
        }
        if( call.is( "DELETE", PROGRAM ) )
        {
            if( !"JOINED".equals( a.prosumerStatus ) )
                return Reply.error( 409, "NOT_IN_PROSUMER_PROGRAM", "The account is not in the programme" );
            a.prosumerStatus = "ABANDONED";
            return Reply.noContent();
        }
        if( call.is( "GET", PROGRAM + "/history" ) )
        {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "totalDiscountAmount", (int) Math.round( a.prosumerDiscount ) );
            reply.put( "totalActions", a.prosumerActions );
            reply.put( "rating", a.prosumerActions == 0 ? "WAITING_FOR_RATING" : "POSITIVE" );
            List<Object> done = new ArrayList<>();
            for( BackendState.Vehicle v : state.vehicles )
                for( BackendState.ServiceJob j : v.serviceJobs )
                    if( a == j.takenBy && "FINISHED".equals( j.state ) )
                    {
                        Map<String, Object> action = new LinkedHashMap<>();
                        action.put( "id", j.id );
                        action.put( "action", j.type );
                        action.put( "discountAmount", (int) Math.round( j.discount ) );
                        action.put( "discountGranted", true );
                        action.put( "prosumerActionRating", "POSITIVE" );
                        Map<String, Object> support = new LinkedHashMap<>();
                        support.put( "id", j.id );
                        support.put( "actions", List.of( action ) );
                        support.put( "date", BackendState.format( j.completionDate ) );
                        support.put( "carModel", v.model.name );
                        support.put( "carOrderNumber", v.orderNumber );
                        support.put( "prosumerActionRating", "POSITIVE" );
                        support.put( "rating", 5.0 );
                        support.put( "discountAmount", (int) Math.round( j.discount ) );
                        done.add( support );
                    }
            reply.put( "prosumerTechnicalSupports", done );
            return Reply.json( reply );
        }
        return Reply.error( 404, "NOT_FOUND", call.path );
    }

    /**
     * The programme's paid jobs: a car's jobs as a member sees them (those free to take and its
     * own), taking one (declaration: members only, a job nobody took), finishing it (confirmation:
     * the one who took it; a cleaning with the photos it asks for), which earns its discount; and
     * the city's zone a relocated car is to be left in.
     */
    private Reply jobs( Call call, BackendState.Account a )
    {
        if( call.is( "GET", "/eaw-support/car-support" ) )
        {
            BackendState.Vehicle car = null;
            for( BackendState.Vehicle v : state.vehicles )
                if( v.vin.equals( call.query.get( "carVin" ) ) )
                    car = v;
            if( car == null )
                return Reply.error( 404, "CAR_NOT_FOUND", "No car has this VIN" );
            return Reply.json( support( car, a ) );
        }
        if( call.path.startsWith( RELOCATION_ZONE ) && call.method.equals( "GET" ) )
        {
            String shape = call.path.substring( RELOCATION_ZONE.length() );
            // Shape 0 is the app's AUTOMATIC city: the one the phone is in (its GPS_POSITION).
            if( "0".equals( shape ) && call.position != null )
                shape = String.valueOf( state.cityAt( call.position[0], call.position[1] ).id );
            for( Object zone : state.carZones )
                if( zone instanceof Map<?, ?> z && shape.equals( String.valueOf( z.get( "shapeId" ) ) ) )
                    return Reply.json( z );
            return Reply.error( 404, "SHAPE_NOT_FOUND", "No relocation zone has this shape id" );
        }
        BackendState.ServiceJob job = null;
        for( BackendState.Vehicle v : state.vehicles )
            for( BackendState.ServiceJob j : v.serviceJobs )
                if( call.path.equals( JOBS + j.id + "/declaration" ) || call.path.equals( JOBS + j.id + "/confirmation" ) )
                    job = j;
        if( job == null || !call.method.equals( "POST" ) )
            return Reply.error( 404, "SERVICE_JOB_NOT_FOUND", call.path );
        if( !"JOINED".equals( a.prosumerStatus ) )
            return Reply.error( 409, "NOT_IN_PROSUMER_PROGRAM", "The account is not in the programme" );
        if( call.path.endsWith( "/declaration" ) )
        {
            if( !"NOT_DECLARED".equals( job.state ) )
                return Reply.error( 409, "SERVICE_JOB_ALREADY_DECLARED", "Somebody took this job already" );
            job.state = "STARTED";
            job.takenBy = a;
            job.declarationDate = LocalDateTime.now();
            return Reply.noContent();
        }
        if( job.takenBy != a || !"STARTED".equals( job.state ) )
            return Reply.error( 409, "SERVICE_JOB_NOT_DECLARED", "The account did not take this job" );
        List<String> files = new ArrayList<>();
        JsonObject body = call.json();
        if( body != null && body.has( "fileIds" ) && body.get( "fileIds" ).isJsonArray() )
            for( JsonElement id : body.getAsJsonArray( "fileIds" ) )
                files.add( id.getAsString() );
        if( files.size() < job.requiredPhotos )
            return Reply.error( 400, "PHOTOS_REQUIRED", "The job asks for " + job.requiredPhotos + " photos" );
        job.fileIds.addAll( files );
        job.state = "FINISHED";
        job.completionDate = LocalDateTime.now();
        a.prosumerActions++;
        a.prosumerDiscount += job.discount;
        a.prosumerDiscountLeft += job.discount;
        return Reply.noContent();
    }

    /** A car's paid jobs as [a] sees them (ProCarSupportResponse): also the reserved car's supportDetails. */
    static Map<String, Object> support( BackendState.Vehicle car, BackendState.Account a )
    {
        List<Map<String, Object>> jobs = jobs( car, a );
        int done = (int) jobs.stream().filter( j -> "FINISHED".equals( j.get( "state" ) ) ).count();
        boolean renting = a != null && car.reservation != null && car.reservation.account == a && "STARTED".equals( car.reservation.status );
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put( "confirmedServiceJobs", done );
        // The refuelling card's PIN is given to the member renting the car (refueling, as the renting screens ask for it).
        reply.put( "pinAvailable", renting );
        String pin = renting ? car.reservation.refuelPin : null;
        reply.put( "pinGenerated", pin != null );
        reply.put( "serviceJobs", jobs );
        reply.put( "state", jobs.isEmpty() ? "NO_SERVICE_JOBS" : "SERVICE_JOBS_AVAILABLE" );
        reply.put( "totalServiceJobs", jobs.size() );
        reply.put( "transactionPin", pin );
        reply.put( "userInProsumerProgram", a != null && "JOINED".equals( a.prosumerStatus ) );
        reply.put( "odometer", (int) car.odometer );
        reply.put( "totalServicesCompleted", done );
        reply.put( "technicalSupportStatus", null );
        // The car a service driver holds, once all its jobs are done: the start page's "all done" and its navigation.
        reply.put( "displayNavigationDetails", a != null && "DRIVER".equals( a.userType ) && car.reservation != null && car.reservation.account == a && done == jobs.size() );
        return reply;
    }

    /** The car card's view of the same (ProsumerSupport): the jobs, the membership and the discount still to earn on the car; none with no jobs. */
    static Map<String, Object> prosumerSupport( BackendState.Vehicle car, BackendState.Account a )
    {
        List<Map<String, Object>> jobs = jobs( car, a );
        if( jobs.isEmpty() )
            return null;
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put( "actions", jobs );
        reply.put( "userInProsumerProgram", a != null && "JOINED".equals( a.prosumerStatus ) );
        reply.put( "discountAmountTotal", jobs.stream().filter( j -> !"FINISHED".equals( j.get( "state" ) ) ).mapToDouble( j -> (double) j.get( "discountAmount" ) ).sum() );
        return reply;
    }

    /** The jobs on [car] that [a] sees: those nobody took and its own. */
    static List<Map<String, Object>> jobs( BackendState.Vehicle car, BackendState.Account a )
    {
        List<Map<String, Object>> jobs = new ArrayList<>();
        for( BackendState.ServiceJob j : car.serviceJobs )
        {
            if( j.takenBy != null && j.takenBy != a )
                continue;
            Map<String, Object> job = new LinkedHashMap<>();
            job.put( "completionDate", j.completionDate == null ? null : BackendState.format( j.completionDate ) );
            job.put( "declarationDate", j.declarationDate == null ? null : BackendState.format( j.declarationDate ) );
            job.put( "discountAmount", j.discount );
            job.put( "id", j.id );
            job.put( "vin", car.vin );
            job.put( "name", j.name );
            job.put( "requiredPhotos", j.requiredPhotos );
            job.put( "state", j.state );
            job.put( "type", j.type );
            jobs.add( job );
        }
        return jobs;
    }

    private Reply trips( Call call, BackendState.Account a )
    {
        if( call.is( "GET", TRIPS ) )
        {
            List<Object> list = new ArrayList<>();
            for( BackendState.Trip t : a.trips )
                list.add( trip( t ) );
            return Reply.json( Map.of( "businessTripDtoList", list ) );
        }
        if( call.is( "GET", TRIPS + "/upcoming" ) || call.is( "GET", TRIPS + "/status" ) )
        {
            BackendState.Trip next = null;
            for( BackendState.Trip t : a.trips )
                if( !"CANCELLED".equals( t.status ) && !"REJECTED".equals( t.status ) && t.endDate.isAfter( LocalDateTime.now() )
                            && ( next == null || t.startDate.isBefore( next.startDate ) ) )
                    next = t;
            return next == null ? Reply.error( 404, "BUSINESS_TRIP_NOT_FOUND", "No upcoming business trip" ) : Reply.json( trip( next ) );
        }
        if( call.is( "POST", TRIPS ) || call.matches( "PUT", TRIPS + "/\\d+" ) )
        {
            JsonObject body = call.json();
            LocalDateTime start = time( body, "startDate" ), end = time( body, "endDate" );
            if( start == null || end == null || !end.isAfter( start ) )
                return Reply.error( 400, "INVALID_PERIOD", "The trip must end after it starts" );
            BackendState.Trip t;
            if( call.method.equals( "POST" ) )
            {
                t = new BackendState.Trip( state.nextId() );
                a.trips.add( t );
            }
            else if( ( t = find( a, (int) call.segment( 2 ) ) ) == null )
                return Reply.error( 404, "BUSINESS_TRIP_NOT_FOUND", "No such business trip" );
            String vin = text( body, "carVin" );
            if( vin != null && taken( vin, start, end, t ) )
            {
                if( call.method.equals( "POST" ) )
                    a.trips.remove( t );
                return Reply.error( 409, "CAR_NOT_AVAILABLE", "Another trip holds this car in the period" );
            }
            t.startDate = start;
            t.endDate = end;
            t.comment = text( body, "comment" );
            t.destinationAddress = text( body, "destinationAddress" );
            t.carVin = text( body, "carVin" );
            t.privateTrip = body.has( "privateTrip" ) && !body.get( "privateTrip" ).isJsonNull() && body.get( "privateTrip" ).getAsBoolean();
            t.status = "AWAITING_ACCEPTANCE";
            return Reply.noContent();
        }
        if( call.matches( "PATCH", TRIPS + "/\\d+/cancellation" ) )
        {
            BackendState.Trip t = find( a, (int) call.segment( 2 ) );
            if( t == null )
                return Reply.error( 404, "BUSINESS_TRIP_NOT_FOUND", "No such business trip" );
            t.status = "CANCELLED";
            return Reply.noContent();
        }
        if( call.is( "GET", TRIPS + "/private/validate" ) )
        {
            boolean onTrip = false;
            for( BackendState.Trip t : a.trips )
                onTrip |= "ACCEPTED".equals( t.status ) && !t.privateTrip && t.startDate.isBefore( LocalDateTime.now() ) && t.endDate.isAfter( LocalDateTime.now() );
            return Reply.json( Map.of( "validationStatus", onTrip ? "NOT_PERMITTED" : "USER_DATA_COMPLETED" ) );
        }
        if( call.is( "GET", TRIPS + "/car-groups/filters" ) )
        {
            List<Object> cities = new ArrayList<>();
            for( BackendState.City c : state.cities )
                cities.add( Map.of( "shapeId", c.id, "shapeName", c.name ) );
            return Reply.json( Map.of( "filters", cities ) );
        }
        if( call.is( "GET", TRIPS + "/car-groups" ) )
        {
            Double shape = call.number( "shapeId" );
            List<Object> groups = new ArrayList<>();
            for( BackendState.Model m : state.models )
            {
                for( BackendState.City c : state.cities )
                    if( shape == null || c.id == shape.intValue() )
                    {
                        Map<String, Object> g = new LinkedHashMap<>();
                        g.put( "id", m.id );
                        g.put( "name", m.name );
                        g.put( "address", c.name );
                        groups.add( g );
                    }
            }
            return Reply.json( Map.of( "carGroups", groups ) );
        }
        if( call.matches( "GET", TRIPS + "/car-groups/\\d+/offers" ) )
        {
            long group = call.segment( 3 );
            List<Object> offers = new ArrayList<>(), shared = new ArrayList<>();
            LocalDateTime start = time( call.query, "startDate" ), end = time( call.query, "endDate" );
            if( start == null || end == null || !end.isAfter( start ) )
                return Reply.error( 400, "INVALID_PERIOD", "The trip must end after it starts" );
            for( BackendState.Vehicle v : state.vehicles )
            {
                if( v.model.id != group || !"CAR".equals( v.vehicleType ) )
                    continue;
                // The group's cars free over the period, or held by other trips for part of it: limited, with the free slots between them.
                List<Object> slots = new ArrayList<>();
                LocalDateTime free = start;
                List<BackendState.Trip> held = holding( v.vin, start, end, null );
                for( BackendState.Trip t : held )
                {
                    if( t.startDate.isAfter( free ) )
                        slots.add( Map.of( "startDate", BackendState.format( free ), "endDate", BackendState.format( t.startDate ), "privateTripEnabled", false ) );
                    if( t.endDate.isAfter( free ) )
                        free = t.endDate;
                    // A colleague's trip (the same company) in the car: its seats are shared.
                    BackendState.Account driver = null;
                    for( BackendState.Account other : state.accounts() )
                        if( other.trips.contains( t ) )
                            driver = other;
                    if( driver == a || a.companyName == null || !a.companyName.equals( driver.companyName ) )
                        continue;
                    Map<String, Object> s = new LinkedHashMap<>();
                    s.put( "driverFirstName", driver.firstName );
                    s.put( "driverLastName", driver.lastName );
                    s.put( "driverPhoneNumber", driver.phoneNo == null ? "" : driver.phoneNo );
                    s.put( "driverEmail", driver.email );
                    s.put( "carModelName", v.model.name );
                    s.put( "carOrderNumber", v.orderNumber );
                    s.put( "carRegNumber", v.regNumber );
                    s.put( "carModelImageUrl", "" );
                    s.put( "startDate", BackendState.format( t.startDate ) );
                    s.put( "endDate", BackendState.format( t.endDate ) );
                    s.put( "destinationAddress", t.destinationAddress == null ? "" : t.destinationAddress );
                    s.put( "carGroupName", v.model.name );
                    shared.add( s );
                }
                if( end.isAfter( free ) )
                    slots.add( Map.of( "startDate", BackendState.format( free ), "endDate", BackendState.format( end ), "privateTripEnabled", false ) );
                if( slots.isEmpty() )
                    continue;
                Map<String, Object> o = new LinkedHashMap<>();
                o.put( "availableTimeslots", slots );
                o.put( "carModelImageUrl", "" );
                o.put( "carModelName", v.model.name );
                o.put( "carOrderNumber", v.orderNumber );
                o.put( "carRegNumber", v.regNumber );
                o.put( "carVin", v.vin );
                o.put( "limitedAvailability", !held.isEmpty() );
                o.put( "privateTripEnabled", false );
                offers.add( o );
            }
            return Reply.json( Map.of( "carOffers", offers, "sharedTripOffers", shared ) );
        }
        return Reply.error( 404, "NOT_FOUND", call.path );
    }

    /**
     * A service driver's work (CarMaintenanceService): the car reserved for service, reserving a free
     * car and the next one (second reservation), giving them up with a comment, the work address,
     * the service actions done, the additional services assessed and the service history.
     */
    private Reply driver( Call call, BackendState.Account a )
    {
        if( !"DRIVER".equals( a.userType ) )
            return Reply.error( 403, "NOT_A_DRIVER", "The account is no service driver" );
        BackendState.Reservation open = state.openReservation( a );
        nextCar( a );
        if( call.is( "GET", DRIVER + "/service-support" ) )
        {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "firstServiceCarDto", open == null ? null : RentalResource.reservation( open ) );
            reply.put( "secondServiceCarDto", a.nextCar == null ? null : nextCar( state, a.nextCar ) );
            reply.put( "carsLeftToServiceAmount", free().size() );
            return Reply.json( reply );
        }
        if( call.is( "POST", DRIVER + "/reservation" ) )
        {
            if( open != null )
                return Reply.error( 409, "DRIVER_HAS_RESERVATION", "A car is reserved for service already" );
            // The next car the driver holds is the one given first.
            BackendState.Vehicle next = a.nextCar == null ? null : a.nextCar.car;
            if( next != null )
            {
                a.nextCar.status = "CANCELLED";
                next.reservation = null;
                a.nextCar = null;
            }
            List<BackendState.Vehicle> free = free();
            if( next == null && free.isEmpty() )
                return Reply.error( 409, "NO_CAR_TO_SERVICE", "No car waits for service" );
            state.reserve( a, next != null ? next : free.get( 0 ), null, null );
            return Reply.noContent();
        }
        if( call.is( "POST", DRIVER + "/second-reservation" ) )
        {
            // The next car is held for the driver while the current one is serviced.
            if( open == null )
                return Reply.error( 409, "RESERVATION_NOT_FOUND", "No car is reserved for service" );
            if( a.nextCar != null )
                return Reply.error( 409, "DRIVER_HAS_SECOND_RESERVATION", "A next car is reserved already" );
            List<BackendState.Vehicle> free = free();
            if( free.isEmpty() )
                return Reply.error( 409, "NO_CAR_TO_SERVICE", "No car waits for service" );
            a.nextCar = new BackendState.Reservation( state.nextId(), a, free.get( 0 ), null, null );
            a.nextCar.car.reservation = a.nextCar;
            return Reply.noContent();
        }
        if( call.is( "POST", DRIVER + "/service-support/cancel" ) || call.is( "POST", DRIVER + "/service-support/current/failure" ) )
        {
            String comment = text( call.json(), "comment" );
            if( comment == null || comment.isBlank() )
                return Reply.error( 400, "COMMENT_REQUIRED", "A comment is required" );
            if( open == null )
                return Reply.error( 409, "RESERVATION_NOT_FOUND", "No car is reserved for service" );
            a.doneActions.add( ( call.path.endsWith( "failure" ) ? "FAILURE " : "CANCEL " ) + open.car.vin + ": " + comment );
            state.close( open, "CANCELLED" );
            // Cancelling the whole service gives up the next car too; a failure ends the current car only.
            if( call.path.endsWith( "cancel" ) && a.nextCar != null )
            {
                a.nextCar.status = "CANCELLED";
                a.nextCar.cancelDate = LocalDateTime.now().withNano( 0 );
                a.nextCar.car.reservation = null;
                a.nextCar = null;
            }
            return Reply.noContent();
        }
        if( call.is( "GET", "/eaw-support/driver-location" ) )
            return a.driverLocation == null ? Reply.error( 404, "DRIVER_LOCATION_NOT_FOUND", "No work address" ) : Reply.json( a.driverLocation );
        if( call.is( "PUT", "/eaw-support/driver-location" ) )
        {
            JsonObject body = call.json();
            if( text( body, "address" ) == null )
                return Reply.error( 400, "INVALID_DATA", "The address is required" );
            Map<String, Object> location = new LinkedHashMap<>();
            location.put( "address", text( body, "address" ) );
            location.put( "lat", body.get( "lat" ).getAsDouble() );
            location.put( "lon", body.get( "lon" ).getAsDouble() );
            a.driverLocation = location;
            return Reply.noContent();
        }
        if( call.matches( "PATCH", "/eaw-support/car/[^/]+/vehicle-condition-assessment/(metal-standard|washing)" ) )
        {
            // An additional service (bodywork, washing) is assessed on the car in the driver's service.
            BackendState.Vehicle car = state.vehicle( call.path.split( "/" )[3] );
            if( car == null )
                return Reply.error( 404, "CAR_NOT_FOUND", "No car has this VIN" );
            if( open == null || open.car != car )
                return Reply.error( 409, "CAR_NOT_IN_SERVICE", "The car is not in the driver's service" );
            for( Map.Entry<String, JsonElement> e : call.json().entrySet() )
                car.conditionAssessment.put( e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsBoolean() );
            a.doneActions.add( "ASSESSED " + car.vin + ": " + car.conditionAssessment );
            return Reply.noContent();
        }
        if( call.is( "GET", "/eaw-api-fetcher/service-job/history" ) )
        {
            // The driver's service jobs: the cars it had in service that are given back, with the actions reported done on each.
            List<Object> jobs = new ArrayList<>();
            int total = 0;
            for( BackendState.Reservation r : state.reservations )
                if( r.account == a && !r.open() )
                {
                    int count = 0;
                    for( String done : a.doneActions )
                        if( done.startsWith( "DONE " + r.car.vin + ":" ) )
                            count++;
                    Map<String, Object> job = new LinkedHashMap<>();
                    job.put( "serviceCount", count );
                    job.put( "endDate", BackendState.format( r.endDate != null ? r.endDate : r.cancelDate ) );
                    job.put( "totalDiscount", 0 );
                    job.put( "reservationTalsaLor", 0.0 );
                    jobs.add( job );
                    total += count;
                }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "userTalsaLor", 0.0 );
            reply.put( "totalServiceCount", total );
            reply.put( "serviceJobList", jobs );
            return Reply.json( reply );
        }
        if( call.is( "GET", "/eaw-rest-api/support/car/action" ) )
        {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "id", open == null ? 0 : (int) open.id );
            reply.put( "reasons", new ArrayList<>() );
            reply.put( "comment", null );
            return Reply.json( reply );
        }
        if( call.is( "POST", "/eaw-rest-api/support/car/action" ) )
        {
            JsonObject body = call.json();
            a.doneActions.add( "DONE " + text( body, "carVin" ) + ": " + body.get( "technicalSupportActions" ) );
            return Reply.noContent();
        }
        return Reply.error( 404, "NOT_FOUND", call.path );
    }

    private static LocalDateTime end( BackendState.Reservation next )
    {
        return next.addDate.plusMinutes( RentalResource.RESERVATION_MINUTES );
    }

    /** The next car held for [a], or null: the hold lapses, as a reservation does, when its time is up. */
    static BackendState.Reservation nextCar( BackendState.Account a )
    {
        if( a.nextCar != null && end( a.nextCar ).isBefore( LocalDateTime.now() ) )
        {
            a.nextCar.status = "CANCELLED";
            a.nextCar.cancelDate = end( a.nextCar );
            a.nextCar.car.reservation = null;
            a.nextCar = null;
        }
        return a.nextCar;
    }

    /** The next car held for the driver as the app's SecondServiceCar (and SecondReservation) reads it. */
    static Map<String, Object> nextCar( BackendState state, BackendState.Reservation r )
    {
        BackendState.Vehicle v = r.car;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put( "carModelId", v.model.id );
        json.put( "carModelName", v.model.name );
        json.put( "lat", v.lat );
        json.put( "lon", v.lon );
        json.put( "orderNumber", v.orderNumber );
        json.put( "regNumber", v.regNumber );
        // The app reads this end as Polish local time (TimeFormatUtils.remainingTimeMillis).
        json.put( "reservationEndDate", BackendState.format( end( r ).atZone( ZoneId.systemDefault() ).withZoneSameInstant( ZoneId.of( "Europe/Warsaw" ) ).toLocalDateTime() ) );
        json.put( "secondReservationId", r.id );
        json.put( "vin", v.vin );
        json.put( "location", state.cityAt( v.lat, v.lon ).name );
        return json;
    }

    /** The cars no one has reserved, which wait for a service driver. */
    private List<BackendState.Vehicle> free()
    {
        List<BackendState.Vehicle> free = new ArrayList<>();
        for( BackendState.Vehicle v : state.vehicles )
            if( v.reservation == null && "CAR".equals( v.vehicleType ) )
                free.add( v );
        return free;
    }

    private Reply scooter( Call call )
    {
        // The battery call names the scooter in its path, the relocation calls by its scanned code.
        String vin = call.path.startsWith( "/eaw-rest-api/car/" ) ? call.path.split( "/" )[3] : text( call.json(), "qrCode" );
        // A scooter's QR code is a link whose "id" parameter is the scooter's code.
        if( vin != null && vin.contains( "id=" ) )
            vin = vin.substring( vin.indexOf( "id=" ) + 3 );
        BackendState.Vehicle v = state.vehicle( vin );
        if( v == null || !"SCOOTER".equals( v.vehicleType ) )
            return Reply.error( 404, "VEHICLE_NOT_FOUND", "No scooter " + vin );
        if( call.path.endsWith( "/battery-unlock" ) )
            v.closed = false;
        else if( call.path.endsWith( "/start" ) )
            v.relocating = true;
        else if( call.path.endsWith( "/end" ) )
        {
            if( !v.relocating )
                return Reply.error( 409, "RELOCATION_NOT_STARTED", "The scooter's relocation was not started" );
            v.relocating = false;
        }
        return Reply.noContent();
    }

    private static BackendState.Trip find( BackendState.Account a, int id )
    {
        for( BackendState.Trip t : a.trips )
            if( t.id == id )
                return t;
        return null;
    }

    /** The trip as BusinessTripItem reads it. */
    private Map<String, Object> trip( BackendState.Trip t )
    {
        BackendState.Vehicle car = null;
        for( BackendState.Vehicle v : state.vehicles )
            if( v.vin.equals( t.carVin ) )
                car = v;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put( "id", t.id );
        json.put( "startDate", BackendState.format( t.startDate ) );
        json.put( "endDate", BackendState.format( t.endDate ) );
        json.put( "status", t.status );
        json.put( "comment", t.comment );
        json.put( "destinationAddress", t.destinationAddress );
        json.put( "reservationEnabled", "ACCEPTED".equals( t.status ) );
        json.put( "carVin", t.carVin == null ? "" : t.carVin );
        json.put( "carRegNumber", car == null ? "" : car.regNumber );
        json.put( "carLatitude", car == null ? null : car.lat );
        json.put( "carLongitude", car == null ? null : car.lon );
        json.put( "carModelName", car == null ? null : car.model.name );
        json.put( "carOrderNumber", car == null ? null : car.orderNumber );
        json.put( "carModelImageUrl", null );
        json.put( "carGroupName", car == null ? null : car.model.name );
        json.put( "private", t.privateTrip );
        // A trip with one of the company's car groups' cars (the internal flow's) is the company fleet's.
        json.put( "orangeFleet", t.carVin != null );
        return json;
    }

    private static String text( JsonObject body, String key )
    {
        JsonElement e = body.get( key );
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Whether a trip (of any account) other than [except], not cancelled or rejected, holds the car over part of the period. */
    private boolean taken( String vin, LocalDateTime start, LocalDateTime end, BackendState.Trip except )
    {
        return !holding( vin, start, end, except ).isEmpty();
    }

    /** The trips (of any account) other than [except], not cancelled or rejected, that hold the car over part of the period, earliest first. */
    private List<BackendState.Trip> holding( String vin, LocalDateTime start, LocalDateTime end, BackendState.Trip except )
    {
        List<BackendState.Trip> trips = new ArrayList<>();
        for( BackendState.Account other : state.accounts() )
            for( BackendState.Trip t : other.trips )
                if( t != except && vin.equals( t.carVin ) && !"CANCELLED".equals( t.status ) && !"REJECTED".equals( t.status )
                            && t.startDate.isBefore( end ) && t.endDate.isAfter( start ) )
                    trips.add( t );
        trips.sort( ( t, u ) -> t.startDate.compareTo( u.startDate ) );
        return trips;
    }

    private static LocalDateTime time( Map<String, String> query, String key )
    {
        try
        {
            return LocalDateTime.parse( query.getOrDefault( key, "" ) );
        }
        catch( RuntimeException e )
        {
            return null;
        }
    }

    private static LocalDateTime time( JsonObject body, String key )
    {
        String value = text( body, key );
        try
        {
            return value == null ? null : LocalDateTime.parse( value.length() > 19 ? value.substring( 0, 19 ) : value );
        }
        catch( RuntimeException e )
        {
            return null;
        }
    }
}
