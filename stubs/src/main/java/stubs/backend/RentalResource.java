/* Stand-in for the operator's backend (not reachable here): its reservation and rental endpoints. */
package stubs.backend;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reservation and rental (RentalService): reserving a free car (pre-authorised on the account's
 * active card), holding and cancelling it, starting the rental by QR code or from the
 * reservation, suspending, refuelling, and ending it inside a zone. The cost is from the car
 * model's price list and the times kept; an ended rental is paid from the card (PAID) or stays
 * NOT_PAID without one. A reservation not started within {@value #RESERVATION_MINUTES} minutes
 * (plus a hold) lapses.
 */
final class RentalResource implements Resource
{
    static final int RESERVATION_MINUTES = 15;

    private final BackendState state;

    RentalResource( BackendState state )
    {
        this.state = state;
    }

    @Override
    public Reply answer( Call call )
    {
        boolean ours = call.path.startsWith( "/eaw-rest-api/reservation/" ) || call.path.startsWith( "/eaw-rest-api/refueling/" )
                    || call.path.startsWith( "/eaw-rest-api/rental/" ) || call.path.equals( "/eaw-api-composer-reservation/opened" )
                    || call.path.equals( "/eaw-api-fetcher/reservation/opened/v3" ) || call.path.equals( "/eaw-api-composer-price-list/reservation/opened/price" )
                    || call.matches( "POST", "/eaw-rest-api/car/[^/]+/ping" ) || call.path.equals( "/eaw-api-composer/eaw-api-composer-reservation" );
        if( !ours )
            return null;
        if( call.account == null )
            return Reply.unauthorized();
        synchronized( state )
        {
            for( BackendState.Reservation r : state.reservations )
                lapse( r );
            return answer( call, call.account, call.body.trim().startsWith( "{" ) ? call.json() : new JsonObject() );
        }
    }

    private Reply answer( Call call, BackendState.Account a, JsonObject body )
    {
        BackendState.Reservation open = state.openReservation( a );

        // Reserving.
        if( call.is( "POST", "/eaw-rest-api/reservation/add/v2" ) || call.is( "POST", "/eaw-rest-api/reservation/add/init" ) )
        {
            BackendState.Vehicle car = body.has( "carId" ) ? state.vehicle( body.get( "carId" ).getAsLong() ) : null;
            if( car == null )
                return Reply.error( 404, "CAR_NOT_FOUND", "No such car" );
            if( open != null )
                return Reply.error( 409, "USER_ALREADY_HAS_RESERVATION", "You have a reservation already" );
            if( car.reservation != null )
                return Reply.error( 409, "CAR_UNAVAILABLE", "The car is taken" );
            boolean async = call.path.endsWith( "/init" );
            if( !async && !hasCard( a ) )
                return Reply.error( 402, "NO_CREDIT_CARD_PROVIDED", "Add a payment card first" );
            String type = body.has( "packageType" ) && !body.get( "packageType" ).isJsonNull() ? body.get( "packageType" ).getAsString() : "STANDARD";
            Long packageId = body.has( "packageId" ) && !body.get( "packageId" ).isJsonNull() ? body.get( "packageId" ).getAsLong() : null;
            BackendState.Reservation r = state.reserve( a, car, type, packageId );
            if( async )
            {
                // The pre-authorisation runs now; add/complete reads its outcome.
                r.preauth = "PROCESSING";
                return Reply.noContent();
            }
            return Reply.json( Map.of( "reservation", reservation( r ) ) );
        }
        if( call.is( "GET", "/eaw-rest-api/reservation/add/complete" ) )
        {
            BackendState.Reservation r = latest( a );
            if( r == null )
                return Reply.error( 404, "RESERVATION_NOT_FOUND", "No reservation is being added" );
            if( "PROCESSING".equals( r.preauth ) )
            {
                r.preauth = hasCard( a ) ? PaymentsResource.preauthorise( a ) : "NOT_PAID";
                if( "NOT_PAID".equals( r.preauth ) )
                    state.close( r, "CANCELLED" );
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "status", "PAID".equals( r.preauth ) ? "SUCCESS" : "FAILED" );
            reply.put( "action", "PAID".equals( r.preauth ) ? "ADD_RESERVATION" : "PREAUTHORIZATION" );
            return Reply.json( reply );
        }
        if( call.is( "GET", "/eaw-rest-api/reservation/add/v2/holdEnabled" ) )
            return Reply.json( Map.of( "holdEnabled", open != null && "ADDED".equals( open.status ) && open.holdStartDate == null ) );
        if( call.is( "POST", "/eaw-rest-api/reservation/hold" ) )
        {
            if( open == null || !"ADDED".equals( open.status ) || open.holdStartDate != null )
                return Reply.error( 409, "HOLD_UNAVAILABLE", "No reservation to hold" );
            open.status = "HOLD";
            open.holdStartDate = LocalDateTime.now().withNano( 0 );
            open.holdPrice = state.holdPrice;
            return Reply.json( Map.of( "reservation", reservation( open ) ) );
        }
        if( call.is( "POST", "/eaw-rest-api/reservation/cancel" ) )
        {
            if( open == null || "STARTED".equals( open.status ) )
                return Reply.error( 409, "RESERVATION_NOT_FOUND", "No reservation to cancel" );
            state.close( open, "CANCELLED" );
            return Reply.noContent();
        }
        if( call.matches( "POST", "/eaw-rest-api/car/[^/]+/ping" ) )
        {
            String vin = call.path.split( "/" )[3];
            return open != null && open.car.vin.equalsIgnoreCase( vin ) ? Reply.noContent()
                        : Reply.error( 409, "CAR_NOT_RESERVED", "The car is not yours" );
        }

        // Starting.
        if( call.is( "POST", "/eaw-rest-api/reservation/start/init" ) || call.is( "POST", "/eaw-rest-api/rental/init" ) )
        {
            String code = vehicleCode( AccountResource.text( body, "qrCode", null ) );
            // A scooter's sticker code is its plate with the TR the app puts before the typed code (TR00000090).
            BackendState.Vehicle car = state.vehicle( code ) != null ? state.vehicle( code ) : state.vehicle( "TR" + code );
            // The code must be the reserved car's (the app counts wrong codes; the third cancels).
            if( open != null && open.car != car )
                return Reply.error( 409, "QR_CODE_DOES_NOT_MATCH", "The code is not the reserved car's" );
            if( car == null )
                return Reply.error( 404, "CAR_NOT_FOUND", "No car has this code" );
            if( open == null && car.reservation != null )
                return Reply.error( 409, "CAR_UNAVAILABLE", "The car is taken" );
            // Service drivers (DRIVER) take cars for service without paying.
            if( open == null && !hasCard( a ) && !"DRIVER".equals( a.userType ) )
                return Reply.error( 402, "NO_CREDIT_CARD_PROVIDED", "Add a payment card first" );
            BackendState.Reservation r = open != null ? open : state.reserve( a, car, "STANDARD", MapResource.packageId( car.model, "STANDARD" ) );
            if( !"STARTED".equals( r.status ) )
            {
                start( r );
                // The rental's pre-authorisation on the main card (service drivers pay nothing); a
                // declined one leaves the rental running, NOT_PAID until the user settles it.
                if( !"DRIVER".equals( a.userType ) )
                    r.preauth = PaymentsResource.preauthorise( a );
            }
            if( call.path.startsWith( "/eaw-rest-api/rental/" ) )
                return Reply.noContent();
            return Reply.json( Map.of( "reservation", reservation( r ) ) );
        }
        if( call.is( "POST", "/eaw-rest-api/reservation/start/complete" ) )
            return open == null || !"STARTED".equals( open.status ) ? Reply.error( 404, "RENTAL_NOT_FOUND", "No rental is starting" )
                        : Reply.json( Map.of( "reservation", reservation( open ) ) );
        if( call.is( "GET", "/eaw-rest-api/rental/complete" ) )
        {
            boolean started = open != null && "STARTED".equals( open.status );
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "status", started ? "SUCCESS" : "FAILED" );
            reply.put( "startRentalAction", started ? "OPEN_VEHICLE" : hasCard( a ) ? "ADD_RESERVATION" : "PREAUTHORIZATION" );
            reply.put( "requestOutdated", false );
            return Reply.json( reply );
        }

        // The open reservation or rental; the composer's reservation is the account's latest one,
        // also once it has closed (its status tells), as long as the account has had one.
        if( call.is( "GET", "/eaw-api-composer-reservation/opened" ) )
        {
            BackendState.Reservation last = open != null ? open : latest( a );
            return last == null ? Reply.error( 404, "RESERVATION_NOT_FOUND", "No reservation" ) : Reply.json( reservation( last ) );
        }
        if( call.is( "GET", "/eaw-api-fetcher/reservation/opened/v3" ) )
            return open == null ? Reply.error( 404, "RESERVATION_NOT_FOUND", "No open reservation" ) : Reply.json( opened( open ) );
        // A service driver's next car, held by its second reservation (StaffResource).
        if( call.is( "GET", "/eaw-rest-api/reservation/opened/second" ) )
            return StaffResource.nextCar( a ) == null ? Reply.error( 404, "RESERVATION_NOT_FOUND", "No second reservation" ) : Reply.json( StaffResource.nextCar( state, a.nextCar ) );
        if( call.is( "GET", "/eaw-api-composer-price-list/reservation/opened/price" ) )
            return open == null ? Reply.error( 404, "RESERVATION_NOT_FOUND", "No open reservation" ) : Reply.json( cost( open ) );

        // During the rental.
        if( call.is( "PUT", "/eaw-rest-api/reservation/suspend" ) || call.is( "PUT", "/eaw-rest-api/reservation/resume" ) )
        {
            if( open == null || !"STARTED".equals( open.status ) )
                return Reply.error( 404, "RENTAL_NOT_FOUND", "No rental" );
            boolean suspend = call.path.endsWith( "/suspend" );
            if( suspend && !open.suspended )
                open.suspendedAt = LocalDateTime.now();
            if( !suspend && open.suspended )
            {
                open.stopSeconds += Duration.between( open.suspendedAt, LocalDateTime.now() ).getSeconds();
                open.suspendedAt = null;
            }
            open.suspended = suspend;
            open.car.closed = suspend;
            return Reply.noContent();
        }
        if( call.is( "GET", "/eaw-rest-api/reservation/suspension" ) )
            return Reply.json( Map.of( "status", open != null && open.suspended ? "SUSPENDED" : "NOT_SUSPENDED" ) );
        if( call.is( "GET", "/eaw-rest-api/refueling/refuelingAvailable" ) )
            return open != null && "STARTED".equals( open.status ) && !open.car.model.electric ? Reply.noContent()
                        : Reply.error( 409, "REFUELING_UNAVAILABLE", "Refuelling needs a rented combustion car" );
        if( call.is( "POST", "/eaw-rest-api/refueling/refueling" ) )
        {
            if( open == null || !"STARTED".equals( open.status ) || open.car.model.electric )
                return Reply.error( 409, "REFUELING_UNAVAILABLE", "Refuelling needs a rented combustion car" );
            String digits = AccountResource.text( body, "lastSevenDigits", "" );
            if( !open.car.vin.endsWith( digits ) || digits.length() != 7 )
                return Reply.error( 400, "INVALID_VIN", "The digits do not match the car's VIN" );
            Map<String, Object> reply = new LinkedHashMap<>();
            open.refuelPin = BackendState.code().substring( 2 );
            reply.put( "pin", open.refuelPin );
            reply.put( "regNumber", open.car.regNumber );
            reply.put( "odometer", String.valueOf( (int) open.car.odometer ) );
            return Reply.json( reply );
        }

        // Ending.
        if( call.is( "POST", "/eaw-rest-api/reservation/end/check" ) )
        {
            if( open == null || !"STARTED".equals( open.status ) )
                return Reply.error( 404, "RENTAL_NOT_FOUND", "No rental" );
            move( open, call );
            return inZone( open.car ) ? Reply.noContent() : Reply.error( 400, "WRONG_AREA", "Park inside the zone to end the rental" );
        }
        if( call.is( "POST", "/eaw-rest-api/reservation/end/init" ) || call.is( "POST", "/eaw-rest-api/reservation/end/init/scooter" ) )
        {
            if( open == null || !"STARTED".equals( open.status ) )
                return Reply.error( 404, "RENTAL_NOT_FOUND", "No rental" );
            move( open, call );
            if( !inZone( open.car ) )
                return Reply.error( 400, "WRONG_AREA", "Park inside the zone to end the rental" );
            end( open );
            return Reply.json( ended( open ) );
        }
        // History (ReservationService).
        if( call.is( "GET", "/eaw-api-composer/eaw-api-composer-reservation" ) )
        {
            List<BackendState.Reservation> past = new ArrayList<>();
            for( BackendState.Reservation r : history( state, a ) )
                if( !r.open() )
                    past.add( 0, r );
            int offset = call.number( "offset" ) == null ? 0 : call.number( "offset" ).intValue();
            int limit = call.number( "limit" ) == null ? past.size() : call.number( "limit" ).intValue();
            List<Object> page = new ArrayList<>();
            double amount = 0, km = 0;
            long minutes = 0;
            for( int i = 0; i < past.size(); i++ )
            {
                BackendState.Reservation r = past.get( i );
                amount += r.price;
                km += km( r );
                minutes += minutes( r.startDate, r.endDate );
                if( i >= offset && i < offset + limit )
                    page.add( reservation( r ) );
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "reservations", page );
            reply.put( "totalAmount", Math.round( amount ) );
            reply.put( "totalMinutes", minutes );
            reply.put( "totalKm", km );
            return Reply.json( reply );
        }
        // The last ended ride's summary, which the map offers to rate while it has no rating (the user state's notEvaluatedReservationExists).
        if( call.is( "GET", "/eaw-rest-api/reservation/trip/summary" ) )
        {
            BackendState.Reservation r = lastRide( state, a );
            if( r == null )
                return Reply.error( 404, "RESERVATION_NOT_FOUND", "No ended ride" );
            Map<String, Object> json = new LinkedHashMap<>();
            json.put( "reservationId", r.id );
            json.put( "reservationStartDate", date( r.startDate ) );
            json.put( "reservationEndDate", date( r.endDate ) );
            json.put( "startLocation", RideResource.address( state, r.startLat, r.startLon ) );
            json.put( "endLocation", RideResource.address( state, r.endLat, r.endLon ) );
            json.put( "price", r.price );
            json.put( "carModel", r.car.model.name );
            json.put( "vehicleType", r.car.vehicleType );
            json.put( "discount", r.discount );
            json.put( "kilometers", km( r ) );
            json.put( "timeInMinutes", minutes( r.startDate, r.endDate ) );
            return Reply.json( json );
        }
        if( call.path.matches( "/eaw-rest-api/reservation/\\d+(/.*)?" ) )
        {
            BackendState.Reservation r = state.reservation( call.segment( 2 ) );
            if( r == null || r.account != a )
                return Reply.error( 404, "RESERVATION_NOT_FOUND", "No such reservation" );
            String rest = call.path.substring( ( "/eaw-rest-api/reservation/" + r.id ).length() );
            if( call.method.equals( "GET" ) && rest.isEmpty() )
                return Reply.json( Map.of( "reservation", reservation( r ) ) );
            if( rest.equals( "/lost-items/alert" ) )
            {
                if( call.method.equals( "GET" ) )
                    return Reply.json( Map.of( "isActive", r.lostItemsAlert ) );
                r.lostItemsAlert = call.method.equals( "POST" );
                return Reply.noContent();
            }
            if( call.method.equals( "GET" ) && rest.equals( "/vehicle/location" ) )
            {
                Map<String, Object> car = new LinkedHashMap<>();
                car.put( "latitude", r.car.lat );
                car.put( "longitude", r.car.lon );
                car.put( "regNumber", r.car.regNumber );
                car.put( "orderNumber", r.car.orderNumber );
                car.put( "carVin", r.car.vin );
                car.put( "range", r.car.range() );
                car.put( "vehicleName", r.car.model.name );
                car.put( "imageURL", "" );
                car.put( "available", r.car.reservation == null );
                car.put( "carId", r.car.id );
                return Reply.json( car );
            }
            if( call.method.equals( "GET" ) && rest.equals( "/gpx" ) )
                return r.startDate == null ? Reply.error( 404, "ROUTE_NOT_FOUND", "The car was not driven" )
                            : new Reply( 200, "<?xml version=\"1.0\"?><gpx version=\"1.1\"><name>Ride " + r.id + "</name><trk><trkseg>"
                                        + "<trkpt lat=\"" + r.startLat + "\" lon=\"" + r.startLon + "\"/>"
                                        + "<trkpt lat=\"" + ( r.endDate == null ? r.car.lat : r.endLat ) + "\" lon=\"" + ( r.endDate == null ? r.car.lon : r.endLon ) + "\"/>"
                                        + "</trkseg></trk></gpx>" );
            return null;
        }
        if( call.is( "POST", "/eaw-rest-api/reservation/end/complete" ) )
        {
            BackendState.Reservation r = latest( a );
            return r == null || !"ENDED".equals( r.status ) ? Reply.error( 404, "RENTAL_NOT_FOUND", "No rental ended" ) : Reply.json( ended( r ) );
        }
        return null;
    }

    /**
     * A scooter's code is a link whose id is "TR" and the code printed on the scooter (the scanned
     * sticker, or the code typed in); a car's code is its VIN.
     */
    static String vehicleCode( String qrCode )
    {
        int id = qrCode == null ? -1 : qrCode.indexOf( "id=TR" );
        return id < 0 ? qrCode : qrCode.substring( id + "id=TR".length() );
    }

    private void start( BackendState.Reservation r )
    {
        state.start( r );
    }

    /** The car goes where the phone is (the GPS_POSITION header), adding the way to the odometer. */
    private static void move( BackendState.Reservation r, Call call )
    {
        if( call.position == null )
            return;
        r.car.odometer += BackendState.distanceKm( r.car.lat, r.car.lon, call.position[0], call.position[1] );
        r.car.lat = call.position[0];
        r.car.lon = call.position[1];
    }

    private boolean inZone( BackendState.Vehicle car )
    {
        BackendState.City city = state.city( car.shapeId );
        return city != null && city.contains( car.lat, car.lon );
    }

    private void end( BackendState.Reservation r )
    {
        if( r.suspended )
        {
            r.stopSeconds += Duration.between( r.suspendedAt, LocalDateTime.now() ).getSeconds();
            r.suspended = false;
            r.suspendedAt = null;
        }
        r.endKm = r.car.odometer;
        r.endFuel = r.car.fuelPercentage;
        r.endLat = r.car.lat;
        r.endLon = r.car.lon;
        state.close( r, "ENDED" );
        r.discount = RideResource.hotSpotDiscount( state, r );
        r.price = Math.max( 0, Math.round( ( total( r ) - r.discount ) * 100 ) / 100.0 );
        r.paymentStatus = hasCard( r.account ) ? "PAID" : "NOT_PAID";
    }

    /** Lets a reservation lapse once its time (and hold) is over. */
    private void lapse( BackendState.Reservation r )
    {
        if( !"ADDED".equals( r.status ) && !"HOLD".equals( r.status ) )
            return;
        LocalDateTime until = r.addDate.plusMinutes( RESERVATION_MINUTES + ( r.holdStartDate != null ? state.holdMinutes : 0 ) );
        if( LocalDateTime.now().isAfter( until ) )
            state.close( r, "CANCELLED" );
    }

    private BackendState.Reservation latest( BackendState.Account a )
    {
        for( int i = state.reservations.size() - 1; i >= 0; i-- )
            if( state.reservations.get( i ).account == a )
                return state.reservations.get( i );
        return null;
    }

    static boolean hasCard( BackendState.Account a )
    {
        return a.cards.stream().anyMatch( c -> "ACTIVE".equals( c.status ) );
    }

    private static long minutes( LocalDateTime from, LocalDateTime to )
    {
        if( from == null )
            return 0;
        long seconds = Duration.between( from, to == null ? LocalDateTime.now() : to ).getSeconds();
        return Math.max( 0, ( seconds + 59 ) / 60 );
    }

    static long stopMinutes( BackendState.Reservation r )
    {
        long seconds = r.stopSeconds + ( r.suspendedAt == null ? 0 : Duration.between( r.suspendedAt, LocalDateTime.now() ).getSeconds() );
        return ( seconds + 59 ) / 60;
    }

    static long drivingMinutes( BackendState.Reservation r )
    {
        return Math.max( 0, minutes( r.startDate, r.endDate ) - stopMinutes( r ) );
    }

    static double km( BackendState.Reservation r )
    {
        return r.startDate == null ? 0 : ( "ENDED".equals( r.status ) ? r.endKm : r.car.odometer ) - r.startKm;
    }

    static double total( BackendState.Reservation r )
    {
        BackendState.Model m = r.car.model;
        double price = r.holdPrice;
        if( r.startDate != null )
            price += MapResource.startPrice( m, r.packageType ) + drivingMinutes( r ) * MapResource.drivingPrice( m, r.packageType )
                        + stopMinutes( r ) * MapResource.stopPrice( m, r.packageType ) + km( r ) * m.km;
        return Math.round( price * 100 ) / 100.0;
    }

    private static String date( LocalDateTime time )
    {
        return time == null ? null : BackendState.format( time );
    }

    /** The reservation as the app's Reservation reads it. */
    static Map<String, Object> reservation( BackendState.Reservation r )
    {
        BackendState.Model m = r.car.model;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put( "addDate", date( r.addDate ) );
        json.put( "cancelDate", date( r.cancelDate ) );
        json.put( "carModelId", m.id );
        json.put( "carOperationStatus", r.carOperationStatus );
        json.put( "discount", r.discount );
        json.put( "drivingMinutes", drivingMinutes( r ) );
        json.put( "drivingPrice", drivingMinutes( r ) * MapResource.drivingPrice( m, r.packageType ) );
        json.put( "talsaLor", 0.0 );
        json.put( "endDate", date( r.endDate ) );
        json.put( "endFuel", r.endFuel );
        json.put( "endKm", r.endKm );
        json.put( "endLatitude", r.endLat );
        json.put( "endLongitude", r.endLon );
        json.put( "hasGpx", r.startDate != null );
        json.put( "holdMinutes", r.holdStartDate == null ? 0 : minutes( r.holdStartDate, r.startDate != null ? r.startDate : r.cancelDate ) );
        json.put( "holdPrice", r.holdPrice );
        json.put( "holdStartDate", date( r.holdStartDate ) );
        json.put( "holdStarted", r.holdStartDate != null );
        json.put( "id", r.id );
        json.put( "km", km( r ) );
        json.put( "kmPrice", km( r ) * m.km );
        json.put( "loyaltyBonus", 0.0 );
        json.put( "packageType", r.packageType );
        json.put( "payment", "PAID".equals( r.paymentStatus ) ? r.price : 0 );
        json.put( "paymentStatus", r.paymentStatus );
        long left = RESERVATION_MINUTES - minutes( r.addDate, null ) + ( r.holdStartDate != null ? BackendState.get().holdMinutes : 0 );
        json.put( "preparationTimeLeft", "STARTED".equals( r.status ) ? 0 : Math.max( 0, left ) );
        json.put( "price", "ENDED".equals( r.status ) ? r.price : total( r ) );
        json.put( "rating1", 0 );
        json.put( "rating2", 0 );
        // The ride's own eco-driving rating, by the rule of the user's (none before it has ended).
        Map<String, Double> scores = OthersResource.rideScores( List.of( r ) );
        Map<String, Object> rating = new LinkedHashMap<>();
        rating.put( "rating", OthersResource.mean( scores ) );
        rating.put( "subratings", OthersResource.subratings( scores ) );
        json.put( "reservationRating", rating );
        json.put( "reservedCar", MapResource.car( r.car ) );
        json.put( "rmsReservationId", r.id );
        json.put( "serviceTime", 0 );
        json.put( "startDate", date( r.startDate ) );
        json.put( "startFuel", r.startFuel );
        json.put( "startKm", r.startKm );
        json.put( "startLatitude", r.startLat );
        json.put( "startLocation", "" );
        json.put( "startLongitude", r.startLon );
        json.put( "startPrice", r.startDate == null ? 0 : MapResource.startPrice( m, r.packageType ) );
        json.put( "status", r.status );
        json.put( "stopDayMinutes", stopMinutes( r ) );
        json.put( "stopDayPrice", stopMinutes( r ) * MapResource.stopPrice( m, r.packageType ) );
        json.put( "stopMinutes", stopMinutes( r ) );
        json.put( "stopPrice", stopMinutes( r ) * MapResource.stopPrice( m, r.packageType ) );
        json.put( "suspend", r.suspended );
        json.put( "scheduled", false );
        json.put( "packagePeriodHours", "DAY".equals( r.packageType ) ? "24" : null );
        return json;
    }

    /** The open reservation as the fetcher's VehicleReservation reads it. */
    private static Map<String, Object> opened( BackendState.Reservation r )
    {
        BackendState.Card card = AccountResource.mainCard( r.account );
        BackendState.Vehicle car = r.car;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put( "carId", car.id );
        json.put( "creditCardType", card == null || card.type == null ? "OTHER" : card.type );
        json.put( "carInfo", "" );
        json.put( "carInfoSvg", null );
        json.put( "carModelId", car.model.id );
        json.put( "discount", 0.0 );
        json.put( "fuelPercentage", car.fuelPercentage );
        json.put( "valueType", "PERCENTAGE" );
        // Polish local time too: the sheet counts a held reservation up from it.
        json.put( "holdStartDate", r.holdStartDate == null ? null : date( r.holdStartDate.atZone( ZoneId.systemDefault() ).withZoneSameInstant( ZoneId.of( "Europe/Warsaw" ) ).toLocalDateTime() ) );
        json.put( "holdStarted", r.holdStartDate != null );
        json.put( "orderNumber", car.orderNumber );
        json.put( "carVin", car.vin );
        // The rental's own package first: the app names the first version as the rental's package.
        Map<String, Object> priceList = MapResource.packagePriceList( car.model );
        ( (List<Map<String, Object>>) priceList.get( "priceListPackageVersion" ) ).sort( Comparator.comparing( v -> !r.packageType.equals( v.get( "type" ) ) ) );
        json.put( "priceList", priceList );
        json.put( "range", car.range() );
        json.put( "lat", car.lat );
        json.put( "lon", car.lon );
        json.put( "regNumber", car.regNumber );
        // The app reads this date as Polish local time (TimeFormatUtils.remainingTimeMillis, the reservation's countdown).
        json.put( "reservationAddDate", date( r.addDate.atZone( ZoneId.systemDefault() ).withZoneSameInstant( ZoneId.of( "Europe/Warsaw" ) ).toLocalDateTime() ) );
        json.put( "reservationStartDate", date( r.startDate ) );
        json.put( "reservationId", r.id );
        json.put( "status", r.status );
        json.put( "suffix", card == null || card.suffix == null ? "" : card.suffix );
        json.put( "vehicleName", car.model.name );
        // The car's paid jobs and the account's membership, as the car card answers them (StaffResource); a car with none keeps the empty form.
        Map<String, Object> prosumer = StaffResource.prosumerSupport( car, r.account );
        if( prosumer == null )
        {
            prosumer = new LinkedHashMap<>();
            prosumer.put( "actions", new ArrayList<>() );
            prosumer.put( "userInProsumerProgram", false );
        }
        json.put( "prosumerSupport", prosumer );
        json.put( "carModelTypeId", car.model.typeId );
        json.put( "vehicleType", car.vehicleType );
        json.put( "scheduled", false );
        json.put( "suspend", r.suspended );
        json.put( "scooterDriver", false );
        json.put( "carOperationStatus", r.carOperationStatus );
        json.put( "relocation", false );
        // A rental on the company profile may move to the private one.
        json.put( "isPrivateRentalAvailable", "BUSINESS".equals( r.owner ) );
        json.put( "carParkingLocation", null );
        return json;
    }

    private Map<String, Object> cost( BackendState.Reservation r )
    {
        BackendState.Model m = r.car.model;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put( "km", (int) km( r ) );
        json.put( "stopTime", stopMinutes( r ) );
        json.put( "minutes", minutes( r.startDate, r.endDate ) );
        json.put( "holdTime", r.holdStartDate == null ? 0 : state.holdMinutes );
        json.put( "kmPrice", km( r ) * m.km );
        json.put( "stopPrice", stopMinutes( r ) * MapResource.stopPrice( m, r.packageType ) );
        json.put( "startPrice", r.startDate == null ? 0.0 : MapResource.startPrice( m, r.packageType ) );
        json.put( "holdPrice", r.holdPrice );
        json.put( "price", total( r ) );
        json.put( "driving", drivingMinutes( r ) );
        json.put( "drivingPrice", drivingMinutes( r ) * MapResource.drivingPrice( m, r.packageType ) );
        json.put( "packageType", r.packageType );
        json.put( "packagePrice", "DAY".equals( r.packageType ) ? MapResource.DAY_PRICE : null );
        json.put( "kmUnitPrice", m.km );
        json.put( "startUnitPrice", MapResource.startPrice( m, r.packageType ) );
        json.put( "stopDayUnitPrice", MapResource.stopPrice( m, r.packageType ) );
        json.put( "stopNightUnitPrice", "DAY".equals( r.packageType ) ? 0.0 : m.stopNight );
        return json;
    }

    private static Map<String, Object> ended( BackendState.Reservation r )
    {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put( "doorCloseStatus", Map.of( "isAlreadyClosed", false ) );
        json.put( "carOperationStatus", "SUCCESSFUL" );
        json.put( "reservationRating", null );
        json.put( "ratingInProgress", false );
        return json;
    }

    /** The account's last ride (a reservation whose car was opened) once it has ended, else null (none while a rental goes on). */
    static BackendState.Reservation lastRide( BackendState state, BackendState.Account a )
    {
        BackendState.Reservation last = null;
        for( BackendState.Reservation r : history( state, a ) )
            if( r.startDate != null )
                last = r;
        return last != null && "ENDED".equals( last.status ) ? last : null;
    }

    static List<BackendState.Reservation> history( BackendState state, BackendState.Account a )
    {
        List<BackendState.Reservation> list = new ArrayList<>();
        for( BackendState.Reservation r : state.reservations )
            if( r.account == a )
                list.add( r );
        return list;
    }
}
