/* Stand-in for the operator's backend (not reachable here): the state it keeps. */
package stubs.backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in backend's in-memory state: accounts (created by registration) with their profile,
 * devices, cards, packages and discounts, the sessions the stand-in Firebase Auth signs in (its ID
 * tokens), the app configuration data, the fleet (one city, two car models, three cars, a zone, a
 * parking) with its reservations, and what the bundled SDK posted. One per JVM, shared by the
 * server and the Firebase Auth stand-in. Codes a real backend would send by SMS or e-mail wait in
 * the account (pendingCode, mfaCode, smsCode, connectionCode) for a test to read; those sent by
 * SMS are logged with the calls too (sent), as the message the phone gets.
 */
public final class BackendState
{
    private static final BackendState INSTANCE = new BackendState();

    public static BackendState get()
    {
        return INSTANCE;
    }

    /** A user account as the backend keeps it. */
    public static final class Account
    {
        public final int userId;
        /** Changed only by {@link BackendState#changeEmail}. */
        public String email;
        public String password;
        public String firstName;
        public String lastName;
        public String phoneNo;
        /** The user type (UserType: NORMAL, DRIVER...): a DRIVER is staff, routed to maintenance. */
        public String userType = "NORMAL";
        public String userStatus = "ACTIVE";
        public boolean marketingAgreement01;
        public boolean marketingAgreement02;
        public boolean marketingAgreement03;
        public boolean hasRental;
        public boolean hasReservation;
        /** Profile data (FillData, driving licence), as the account calls store them. */
        public String street, streetNo, flatNo, city, postCode, country = "PL";
        public String birthDate, pesel, idType, idNo, idExpirationDate, licenseNo, licenseSeries, licenseCountry;
        public boolean drivingLicensePhotoProvided;
        /** A change of e-mail or phone waits for its code (step-1 sets, step-2 applies). */
        public String pendingEmail, pendingPhone, pendingCode;
        /** Two-factor: on/off and the code a step-1 sent ("create"/"remove" decides what step-2 does). */
        public boolean mfaEnabled;
        public String mfaCode;
        /** The device-verification SMS code; null once the device is verified. */
        public String smsCode;
        /** The link code of the latest password reset (user/password/begin), as the e-mail would carry it. */
        public String passwordResetCode;
        public boolean deviceVerified = true;
        public String verificationStrategy;
        public String verificationStatus = "NOT_VERIFIED";
        /** Set by a deletion declaration: the day the account goes. */
        public LocalDateTime deactivationDate;
        /** The company (business) profile, once created; its subject id is businessId. */
        public String companyName, companyNip, companyEmail;
        public int businessId;
        /** The operator let the account order a car at a mobility hub (the user state's and user's hubEnabled). */
        public boolean hubEnabled;
        public int selectedSubjectId;
        /** The private profile joined by e-mail code (profile/connection), and the code waiting. */
        public String connectedEmail, connectionEmail, connectionCode;
        /** Devices signed in with this account (deviceToken to device). */
        public final Map<String, Device> devices = new LinkedHashMap<>();
        /** Payment cards and the main one (0: none). */
        public final List<Card> cards = new ArrayList<>();
        public int mainCardId;
        /** Per profile (subject id), the card its rentals are paid with, where set apart from the main one. */
        public final Map<Integer, Integer> defaultCards = new LinkedHashMap<>();
        /** Product packages bought and the preferred one (a holding id; 0: none). */
        public final List<Holding> packages = new ArrayList<>();
        public int preferredPackage;
        /** Discounts the account holds (codes applied) and the preferred one (a holding id; 0: none). */
        public final List<Holding> discounts = new ArrayList<>();
        public int preferredDiscount;
        public String memberCode;
        public String invoiceName, invoiceNip, invoiceStreet, invoiceCity, invoicePostCode;
        /** The invoice address's house and flat numbers (invoiceStreet holds the street with its house number) and country. */
        public String invoiceHouseNr, invoiceFlatNr, invoiceCountry;
        /** How many times the app-rating prompt was shown to the account. */
        public int appRatingShown;
        /** The pro-consument programme: NOT_JOINED, JOINED, ABANDONED or BLOCKED, with the jobs done and the discount earned. */
        public String prosumerStatus = "NOT_JOINED";
        public int prosumerActions;
        public double prosumerDiscount, prosumerDiscountLeft;
        /** The business trips asked for (BusinessTripService), newest last. */
        public final List<Trip> trips = new ArrayList<>();
        /** A service driver's work address (driver-location), and the car actions reported done. */
        public Map<String, Object> driverLocation;
        public final List<String> doneActions = new ArrayList<>();
        /** The next car a service driver holds (driver/second-reservation) while servicing the current one; not among the open reservations. */
        public Reservation nextCar;
        /** The eco-driving sub-scores (SPEED, BRAKE, TECHNIQUE, 0-5) the cars' telemetry gave the account's driving; none before a scored ride. */
        public final Map<String, Double> ecoScores = new LinkedHashMap<>();
        /** The ids of the news the account was given (newness): those are read. */
        public final List<Object> readNews = new ArrayList<>();

        Account( int userId, String email, String password )
        {
            this.userId = userId;
            this.email = email;
            this.password = password;
            this.selectedSubjectId = userId;
        }
    }

    /** A business trip: its period, destination, car and status (TripStatus). */
    public static final class Trip
    {
        public final int id;
        public LocalDateTime startDate, endDate;
        public String comment, destinationAddress, carVin, status = "AWAITING_ACCEPTANCE";
        public boolean privateTrip;

        public Trip( int id )
        {
            this.id = id;
        }
    }

    /**
     * A ride in a company's car (the company-car calendar): its driver (the owner), period, start
     * (the company's address) and destination, and the colleagues who joined it.
     */
    public static final class BusinessRide
    {
        public final long id;
        public final String company;
        public final Account owner;
        public final Vehicle car;
        public LocalDateTime startDate, endDate;
        public String startAddress, endAddress;
        public double startLat, startLon, endLat, endLon;
        public final List<Account> passengers = new ArrayList<>();

        public BusinessRide( long id, String company, Account owner, Vehicle car )
        {
            this.id = id;
            this.company = company;
            this.owner = owner;
            this.car = car;
        }
    }

    /** A device signed in to an account (DevicesService). */
    public static final class Device
    {
        public final int id;
        public final String deviceToken;
        public String deviceName;
        public String appVersion;
        public LocalDateTime lastActivity;

        Device( int id, String deviceToken )
        {
            this.id = id;
            this.deviceToken = deviceToken;
        }
    }

    /** A payment card (PaymentsService). */
    public static final class Card
    {
        public final int id;
        public String name;
        public String suffix;
        public String expirationDate;
        public String type;
        public String characterType;
        public String ownerFirstName;
        public String ownerLastName;
        public String status = "ACTIVE";
        /** While the card waits for its 3-D Secure step: the code of the card operator's page. */
        public String secure3dCode;

        Card( int id )
        {
            this.id = id;
        }
    }

    /** A car model: what the car-model list and the pins show. */
    public static final class Model
    {
        public final long id;
        public final String name;
        public final long typeId;
        public final boolean electric;
        public final int maxFuelCapacity;
        /** Price per started rental, per km, per driving minute, per stop minute (day/night). */
        public final double start, km, driving, stopDay, stopNight;

        public Model( long id, String name, long typeId, boolean electric, int maxFuelCapacity,
                      double start, double km, double driving, double stopDay, double stopNight )
        {
            this.id = id;
            this.name = name;
            this.typeId = typeId;
            this.electric = electric;
            this.maxFuelCapacity = maxFuelCapacity;
            this.start = start;
            this.km = km;
            this.driving = driving;
            this.stopDay = stopDay;
            this.stopNight = stopNight;
        }
    }

    /** A city (shape) the service runs in, with its bounding box. */
    public static final class City
    {
        public final int id;
        public final String name;
        public final double lat, lon, startLat, startLon, endLat, endLon;

        public City( int id, String name, double lat, double lon, double startLat, double startLon, double endLat, double endLon )
        {
            this.id = id;
            this.name = name;
            this.lat = lat;
            this.lon = lon;
            this.startLat = startLat;
            this.startLon = startLon;
            this.endLat = endLat;
            this.endLon = endLon;
        }

        public boolean contains( double lat, double lon )
        {
            return lat >= Math.min( startLat, endLat ) && lat <= Math.max( startLat, endLat )
                        && lon >= Math.min( startLon, endLon ) && lon <= Math.max( startLon, endLon );
        }
    }

    /** A vehicle of the fleet; free while reservation is null. */
    public static final class Vehicle
    {
        public final long id;
        public final String vin;
        public final String regNumber;
        public final int orderNumber;
        public final Model model;
        public final int shapeId;
        public String vehicleType = "CAR";
        public double lat, lon;
        public int fuelPercentage;
        public double odometer;
        public boolean closed = true;
        /** A scooter a service driver is relocating (vehicle-relocation start to end). */
        public boolean relocating;
        public Reservation reservation;
        /** The pro-consument programme's paid jobs on the car (refuel, clean, relocate). */
        public final List<ServiceJob> serviceJobs = new ArrayList<>();
        /** What a service driver assessed on the car (vehicle-condition-assessment: NoRACSheetMetalStandard, RequiresWashing). */
        public final Map<String, Object> conditionAssessment = new LinkedHashMap<>();

        public Vehicle( long id, String vin, String regNumber, int orderNumber, Model model, int shapeId, double lat, double lon, int fuelPercentage )
        {
            this.id = id;
            this.vin = vin;
            this.regNumber = regNumber;
            this.orderNumber = orderNumber;
            this.model = model;
            this.shapeId = shapeId;
            this.lat = lat;
            this.lon = lon;
            this.fuelPercentage = fuelPercentage;
        }

        /** Range in km: a full tank or battery takes a car 500 km. */
        public int range()
        {
            return fuelPercentage * 5;
        }
    }

    /**
     * A paid job of the pro-consument programme on a car (type FUELING, CLEANING or RELOCATION):
     * NOT_DECLARED until a member takes it, STARTED once taken (declaration), FINISHED once done
     * (confirmation, with the photos a cleaning asks for); the member then has its discount.
     */
    public static final class ServiceJob
    {
        private static final AtomicInteger IDS = new AtomicInteger( 500 );
        public final int id = IDS.incrementAndGet();
        public final String type, name;
        public final double discount;
        public final int requiredPhotos;
        public String state = "NOT_DECLARED";
        public Account takenBy;
        public LocalDateTime declarationDate, completionDate;
        public final List<String> fileIds = new ArrayList<>();

        public ServiceJob( String type, String name, double discount, int requiredPhotos )
        {
            this.type = type;
            this.name = name;
            this.discount = discount;
            this.requiredPhotos = requiredPhotos;
        }
    }

    /**
     * A reservation and, once started, the rental: status as the app's ReservationStatus reads it
     * (ADDED, STARTED, HOLD, ENDED, CANCELLED), and the times and meter readings its cost is from.
     */
    public static final class Reservation
    {
        public final long id;
        public final Account account;
        public final Vehicle car;
        /** The package the rental is charged on (STANDARD, DAY); a move to the other profile may change it. */
        public String packageType;
        public final Long packageId;
        public String status = "ADDED";
        /** The card pre-authorisation of add/init: PROCESSING until add/complete reads it, then PAID or NOT_PAID. */
        public String preauth = "PAID";
        public String paymentStatus = "NOT_PAID";
        public String carOperationStatus;
        public final LocalDateTime addDate = LocalDateTime.now().withNano( 0 );
        public LocalDateTime startDate, endDate, cancelDate, holdStartDate;
        public boolean suspended;
        /** While suspended, since when; the suspended (stop) time so far. */
        public LocalDateTime suspendedAt;
        public long stopSeconds;
        public double startLat, startLon, endLat, endLon;
        public double startKm, endKm;
        public int startFuel, endFuel;
        public double price;
        public double holdPrice;
        /** The refuelling card's PIN given for this rental (refueling), once asked for. */
        public String refuelPin;
        /** Lost-items alert: the user is told when the car is next free. */
        public boolean lostItemsAlert;
        /** Whose the rental is: PRIVATE, or BUSINESS once moved to the company profile. */
        public String owner = "PRIVATE";
        /** The cleanliness survey on opening (CLEAN, TOLERABLE, VERY_DIRTY), with its description and photo ids. */
        public String cleanCondition, cleanDescription;
        public final List<String> cleanPhotos = new ArrayList<>();
        /** The trip's rating (GOOD, BAD, EMPTY) and the detailed evaluation chosen. */
        public String tripEvaluation;
        public final List<String> detailedEvaluation = new ArrayList<>();
        /** A declared arrival in a hot spot: its hex, the destination, whether confirmed, why cancelled. */
        public Integer declaredHex;
        public double destLat, destLon;
        public boolean declarationConfirmed;
        public String declarationCancelReason;
        /** Taken off the ended ride's price: the declared hot spot's discount, for a ride ended in it. */
        public double discount;

        Reservation( long id, Account account, Vehicle car, String packageType, Long packageId )
        {
            this.id = id;
            this.account = account;
            this.car = car;
            this.packageType = packageType;
            this.packageId = packageId;
        }

        public boolean open()
        {
            return "ADDED".equals( status ) || "HOLD".equals( status ) || "STARTED".equals( status );
        }
    }

    /**
     * A product package or discount on offer (PackagesService, PromotionService): kind is the
     * package's ProductIdentifier (TRIP_DISTANCE, TRIP_TIME...) or the discount's value type
     * (PERCENTAGE, QUANTUM); a discount is taken by its code.
     */
    public static final class Offer
    {
        public final int id;
        public final String name;
        public final String description;
        public final String kind;
        public final double price;
        public final double value;
        public final int validityDays;
        public final String code;

        public Offer( int id, String name, String description, String kind, double price, double value, int validityDays, String code )
        {
            this.id = id;
            this.name = name;
            this.description = description;
            this.kind = kind;
            this.price = price;
            this.value = value;
            this.validityDays = validityDays;
            this.code = code;
        }
    }

    /** A package bought or a discount taken by an account: what is left of it and until when. */
    public static final class Holding
    {
        public final int id;
        public final Offer offer;
        public final LocalDateTime validFrom = LocalDateTime.now().withNano( 0 );
        public final LocalDateTime expirationDate;
        public double left;

        Holding( int id, Offer offer )
        {
            this.id = id;
            this.offer = offer;
            this.expirationDate = validFrom.plusDays( offer.validityDays );
            this.left = offer.value;
        }
    }

    public synchronized Holding hold( Offer offer )
    {
        return new Holding( ids.incrementAndGet(), offer );
    }

    /**
     * A promotion the operator published (PromotionService): its offer in the slider
     * mobile_promotions, its details, and the code it made for each account that asked (by e-mail),
     * valid until the promotion ends.
     */
    public static final class Promotion
    {
        public final int id;
        public final String details;
        public final LocalDateTime start = LocalDateTime.now().withNano( 0 );
        public final LocalDateTime end = start.plusDays( 30 );
        public final Map<String, String> codes = new LinkedHashMap<>();
        public final Map<String, LocalDateTime> generated = new LinkedHashMap<>();

        Promotion( int id, String details )
        {
            this.id = id;
            this.details = details;
        }
    }

    /** Publishes a promotion: its offer (a code offer in the group [title]) with its details [text]. */
    public synchronized Promotion promote( String title, String text )
    {
        Promotion promotion = new Promotion( ids.incrementAndGet(), text );
        promotions.put( promotion.id, promotion );
        Map<String, Object> item = new LinkedHashMap<>();
        item.put( "id", ids.incrementAndGet() );
        item.put( "promotionId", promotion.id );
        item.put( "imageUrl", "" );
        item.put( "ordinalNumber", promotions.size() );
        item.put( "contentType", "PROMOTION" );
        item.put( "sliderItemType", "PROMOTION_CODE" );
        item.put( "sliderItemVisibility", "ALL" );
        item.put( "promotionDetails", text );
        item.put( "category", title );
        sliders.computeIfAbsent( "mobile_promotions", name -> new ArrayList<>() ).add( item );
        return promotion;
    }

    public synchronized List<Account> accounts()
    {
        return new ArrayList<>( accounts.values() );
    }

    public synchronized Card addCard( Account account )
    {
        Card card = new Card( ids.incrementAndGet() );
        account.cards.add( card );
        if( account.mainCardId == 0 )
            account.mainCardId = card.id;
        return card;
    }

    private final AtomicInteger ids = new AtomicInteger( 1000 );
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, String> tokenDevices = new LinkedHashMap<>();
    /** Access tokens issued for the bundled SDK (user/auth/ixlera), to the account's user id. */
    public final Map<String, Integer> sdkTokens = new LinkedHashMap<>();
    private final List<String> log = Collections.synchronizedList( new ArrayList<>() );

    /** Timestamps of the cached configuration sets (CacheValidity); a change bumps one. */
    public final Map<String, LocalDateTime> cacheValidity = new LinkedHashMap<>();
    /** The latest start of the app: its splash asks for the cache validity once a launch. */
    public LocalDateTime appStarted;
    /** Zones, map item types and shapes as the app configuration calls list them. */
    public final List<Object> carZones = new ArrayList<>();
    public final List<Object> scooterZones = new ArrayList<>();
    public final List<Object> relocationZones = new ArrayList<>();
    public final List<Object> mapItemTypes = new ArrayList<>();
    public final List<Object> shapes = new ArrayList<>();

    /** The fleet: cities, car models, cars, reservations, and what is on offer. */
    public final List<City> cities = new ArrayList<>();
    public final List<Model> models = new ArrayList<>();
    public final List<Vehicle> vehicles = new ArrayList<>();
    public final List<Reservation> reservations = new ArrayList<>();
    public final List<Offer> packageOffers = new ArrayList<>();
    public final List<Offer> discountOffers = new ArrayList<>();
    /** Card numbers whose issuer asks for 3-D Secure: a new such card waits for its operator's page. */
    public final List<String> secure3dCards = new ArrayList<>();
    /** Map items (parkings, hubs) as MapItem reads them, each with the "shape" (city id) it lies in. */
    public final List<Map<String, Object>> mapItems = new ArrayList<>();
    /** Hot spots: hexes where ending a rental earns a discount (hexId, latitude, longitude, discountAmount). */
    public final List<Map<String, Object>> hotSpots = new ArrayList<>();
    /** The address gazetteer the search answers from (name, subName, lat, lon). */
    public final List<Map<String, Object>> places = new ArrayList<>();
    /** The rides in the companies' cars (BusinessRide), of every company. */
    public final List<BusinessRide> businessRides = new ArrayList<>();
    /** What the bundled SDK posted (sign-ins, events, push devices), one "METHOD path body" a line. */
    public final List<String> sdkPosts = Collections.synchronizedList( new ArrayList<>() );
    /** The events the SDK sent (each a JSON object as posted), and its sessions (token to user id, 0: anonymous). */
    public final List<String> sdkEvents = Collections.synchronizedList( new ArrayList<>() );
    public final Map<String, Integer> sdkSessions = new LinkedHashMap<>();
    /** Push registrations of the SDK's clients, as posted. */
    public final List<String> sdkPushDevices = new ArrayList<>();
    /** The fault catalogue (FaultService: categories with their faults) and the help topics (CustomerService), as trees of JSON objects. */
    public final List<Map<String, Object>> faultOptions = new ArrayList<>();
    public final List<Map<String, Object>> helpOptions = new ArrayList<>();
    /** The typed car issues (ReportIssueService carFault/types): id and name; the issues reported with them, each with its sender's e-mail. */
    public final List<Map<String, Object>> carFaultTypes = new ArrayList<>();
    public final List<Map<String, Object>> carFaultReports = new ArrayList<>();
    /** Each account's active radar (RadarService), by e-mail, as the app posted it and later changed it. */
    public final Map<String, JsonObject> radars = new LinkedHashMap<>();
    /** Fault reports and help requests sent, each with the e-mail of its sender; files uploaded, by id. */
    public final List<Map<String, Object>> faultReports = new ArrayList<>();
    public final List<Map<String, Object>> helpReports = new ArrayList<>();
    public final Map<String, String> files = new LinkedHashMap<>();
    /** The items of each named slider (PromotionService slider/{name}), e.g. another_info, the help-for-Ukraine page. */
    public final Map<String, List<Map<String, Object>>> sliders = new LinkedHashMap<>();
    /** The news and announcements (AccountService newness): id, title, subtitle, description, detailUrl. */
    public final List<Map<String, Object>> news = new ArrayList<>();
    /** The promotions published (promote), by id: their offers are in the slider mobile_promotions. */
    public final Map<Integer, Promotion> promotions = new LinkedHashMap<>();
    /** Planned reservations (ScheduleReservationService, a car brought to a hub for a time): email, id, status (VehicleStatus), startDate, parking, className, imageUrl. */
    public final List<Map<String, Object>> relocations = new ArrayList<>();
    /** The price of holding (extending) a reservation, and its length in minutes. */
    public double holdPrice = 9.0;
    public int holdMinutes = 20;

    private BackendState()
    {
        LocalDateTime start = LocalDateTime.now().withNano( 0 );
        for( String set : new String[]{ "carModel", "mapItem", "mapItemType", "shape", "zone" } )
            cacheValidity.put( set, start );
        City city = new City( 1, "Warszawa", 52.2297, 21.0122, 52.10, 20.85, 52.37, 21.27 );
        cities.add( city );
        Model compact = new Model( 1, "Compact", 1, false, 45, 1.0, 0.8, 0.5, 0.1, 0.1 );
        // Not model id 2: the app's filter lists no model 2 (it counts it under model 17, FilterItemsCallable).
        Model electric = new Model( 3, "Electric", 2, true, 100, 1.0, 0.9, 0.6, 0.1, 0.1 );
        models.add( compact );
        models.add( electric );
        vehicles.add( new Vehicle( 1, "WVWZZZ00000000001", "WX 1001A", 101, compact, city.id, 52.2310, 21.0100, 80 ) );
        vehicles.add( new Vehicle( 2, "WVWZZZ00000000002", "WX 1002A", 102, compact, city.id, 52.2250, 21.0200, 55 ) );
        vehicles.add( new Vehicle( 3, "WVWZZZ00000000003", "WX 1003E", 103, electric, city.id, 52.2400, 20.9900, 90 ) );
        // The pro programme's paid jobs on the second car, and one scooter (its sticker's code TR00000090).
        vehicles.get( 1 ).serviceJobs.addAll( List.of( new ServiceJob( "FUELING", "Refuel", 20.0, 0 ),
                    new ServiceJob( "CLEANING", "Clean", 15.0, 4 ), new ServiceJob( "RELOCATION", "Relocate", 25.0, 0 ) ) );
        Vehicle scooter = new Vehicle( 90, "SCOOTER0000000090", "TR00000090", 990, compact, city.id, 52.2350, 21.0050, 70 );
        scooter.vehicleType = "SCOOTER";
        vehicles.add( scooter );
        packageOffers.add( new Offer( 1, "100 km", "100 km to drive within 30 days", "TRIP_DISTANCE", 79.0, 100, 30, null ) );
        packageOffers.add( new Offer( 2, "300 minutes", "300 driving minutes within 30 days", "TRIP_TIME", 129.0, 300, 30, null ) );
        discountOffers.add( new Offer( 1, "Welcome", "10 % off your next rides", "PERCENTAGE", 0, 10, 60, "WELCOME10" ) );
        discountOffers.add( new Offer( 2, "Weekend", "5 zł off a weekend ride", "QUANTUM", 0, 5, 14, "WEEKEND5" ) );
        // The card networks' test card whose issuer asks for 3-D Secure.
        secure3dCards.add( "4000000000003220" );
        Map<String, Object> zone = new LinkedHashMap<>();
        zone.put( "name", city.name );
        zone.put( "type", "END_RESERVATION_ENABLE" );
        zone.put( "geo", Map.of( "type", "MultiPolygon", "coordinates", List.of( List.of( List.of(
                    List.of( city.startLon, city.startLat ), List.of( city.endLon, city.startLat ),
                    List.of( city.endLon, city.endLat ), List.of( city.startLon, city.endLat ),
                    List.of( city.startLon, city.startLat ) ) ) ) ) );
        zone.put( "color", "#3300A000" );
        Map<String, Object> cityZones = new LinkedHashMap<>();
        cityZones.put( "shapeId", city.id );
        cityZones.put( "zones", List.of( zone ) );
        cityZones.put( "zoneGroups", new ArrayList<>() );
        cityZones.put( "mobilityPoints", new ArrayList<>() );
        carZones.add( cityZones );
        // The city's scooter zone (the centre) with its scooter parkings: mobility points whose
        // geo the app reads latitude first (MapFragment.showScooterParkings).
        Map<String, Object> scooterZone = new LinkedHashMap<>();
        scooterZone.put( "name", "Scooters Centrum" );
        scooterZone.put( "type", "END_RESERVATION_ENABLE" );
        scooterZone.put( "geo", Map.of( "type", "MultiPolygon", "coordinates", List.of( List.of( List.of(
                    List.of( 20.9950, 52.2200 ), List.of( 21.0250, 52.2200 ), List.of( 21.0250, 52.2450 ),
                    List.of( 20.9950, 52.2450 ), List.of( 20.9950, 52.2200 ) ) ) ) ) );
        scooterZone.put( "color", "#330000A0" );
        Map<String, Object> cityScooterZones = new LinkedHashMap<>();
        cityScooterZones.put( "shapeId", city.id );
        cityScooterZones.put( "zones", List.of( scooterZone ) );
        cityScooterZones.put( "zoneGroups", new ArrayList<>() );
        cityScooterZones.put( "mobilityPoints", List.of(
                    Map.of( "maxParkingSpots", 8, "availableParkingSpots", 3, "geo", Map.of( "type", "Point", "coordinates", List.of( 52.2330, 21.0130 ) ) ),
                    Map.of( "maxParkingSpots", 10, "availableParkingSpots", 6, "geo", Map.of( "type", "Point", "coordinates", List.of( 52.2280, 21.0060 ) ) ),
                    Map.of( "maxParkingSpots", 6, "availableParkingSpots", 0, "geo", Map.of( "type", "Point", "coordinates", List.of( 52.2400, 21.0160 ) ) ) ) );
        scooterZones.add( cityScooterZones );
        Map<String, Object> parkingType = new LinkedHashMap<>();
        parkingType.put( "id", 1 );
        parkingType.put( "name", "Parking" );
        parkingType.put( "mapImageUrl", "" );
        parkingType.put( "clusterMapImageUrl", null );
        mapItemTypes.add( parkingType );
        // The pictures' paths on this server (MapResource answers them whole, with the server's address).
        mapItems.add( parkingItem( 1, "Parking Centrum", "Free parking for shared cars", "Marszałkowska 100", 52.2320, 21.0080,
                Map.of( "id", "P1", "name", "Parking Centrum", "allSpaces", 20, "freeSpaces", 12, "mobilityHub", false ), city ) );
        // A mobility hub parking of the same type beside it.
        mapItems.add( parkingItem( 2, "Hub Centrum", "Cars delivered here for a planned reservation", "Marszałkowska 90", 52.2320, 21.0040,
                Map.of( "id", "2", "name", "Hub Centrum", "allSpaces", 10, "freeSpaces", 6, "mobilityHub", true ), city ) );
        hotSpots.add( new LinkedHashMap<>( Map.of( "hexId", 1, "latitude", 52.2320, "longitude", 21.0080, "discountAmount", 10.0 ) ) );
        hotSpots.add( new LinkedHashMap<>( Map.of( "hexId", 2, "latitude", 52.2200, "longitude", 21.0300, "discountAmount", 5.0 ) ) );
        places.add( new LinkedHashMap<>( Map.of( "name", "Marszałkowska 100", "subName", city.name, "lat", 52.2320, "lon", 21.0080 ) ) );
        places.add( new LinkedHashMap<>( Map.of( "name", "Puławska 40", "subName", city.name, "lat", 52.2050, "lon", 21.0200 ) ) );
        places.add( new LinkedHashMap<>( Map.of( "name", "Nowy Świat 15", "subName", city.name, "lat", 52.2330, "lon", 21.0190 ) ) );
        places.add( new LinkedHashMap<>( Map.of( "name", "Grochowska 200", "subName", city.name, "lat", 52.2480, "lon", 21.0800 ) ) );
    }

    /** A map item of the parking type (1) in the city, its picture at the stand-in's path for its id. */
    private static Map<String, Object> parkingItem( int id, String title, String description, String address, double lat, double lon,
                                                    Map<String, Object> parking, City city )
    {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put( "id", id );
        item.put( "title", title );
        item.put( "description", description );
        item.put( "addressDescription", address );
        item.put( "mapItemTypeId", 1 );
        item.put( "latitude", lat );
        item.put( "longitude", lon );
        item.put( "mapImageUrl", "/eaw-rest-api/mapItem/image/" + id );
        item.put( "parking", parking );
        item.put( "shape", city.id );
        return item;
    }

    /**
     * The mobility hubs a planned reservation's car is brought to (HubLocation): the map's hub
     * parkings, each as id (its parking's id, which the map's order sends), title, addressDescription, lat, lon, shape (city id).
     */
    public synchronized List<Map<String, Object>> mobilityHubs()
    {
        List<Map<String, Object>> hubs = new ArrayList<>();
        for( Map<String, Object> item : mapItems )
            if( item.get( "parking" ) instanceof Map<?, ?> parking && Boolean.TRUE.equals( parking.get( "mobilityHub" ) ) )
            {
                Map<String, Object> hub = new LinkedHashMap<>();
                hub.put( "id", Integer.valueOf( String.valueOf( parking.get( "id" ) ) ) );
                hub.put( "title", item.get( "title" ) );
                hub.put( "addressDescription", item.get( "addressDescription" ) );
                hub.put( "lat", item.get( "latitude" ) );
                hub.put( "lon", item.get( "longitude" ) );
                hub.put( "shape", item.get( "shape" ) );
                hubs.add( hub );
            }
        return hubs;
    }

    public int nextId()
    {
        return ids.incrementAndGet();
    }

    public synchronized City city( int id )
    {
        return cities.stream().filter( c -> c.id == id ).findFirst().orElse( null );
    }

    /** The city a point lies in, else the nearest one. */
    public synchronized City cityAt( Double lat, Double lon )
    {
        if( cities.isEmpty() )
            return null;
        if( lat == null || lon == null )
            return cities.get( 0 );
        City nearest = cities.get( 0 );
        for( City c : cities )
        {
            if( c.contains( lat, lon ) )
                return c;
            if( distanceKm( lat, lon, c.lat, c.lon ) < distanceKm( lat, lon, nearest.lat, nearest.lon ) )
                nearest = c;
        }
        return nearest;
    }

    public synchronized Vehicle vehicle( long id )
    {
        return vehicles.stream().filter( v -> v.id == id ).findFirst().orElse( null );
    }

    public synchronized Vehicle vehicle( String vinOrCode )
    {
        return vinOrCode == null ? null : vehicles.stream()
                    .filter( v -> v.vin.equalsIgnoreCase( vinOrCode.trim() ) || v.regNumber.equalsIgnoreCase( vinOrCode.trim() )
                                || String.valueOf( v.orderNumber ).equals( vinOrCode.trim() ) )
                    .findFirst().orElse( null );
    }

    public synchronized Model model( long id )
    {
        return models.stream().filter( m -> m.id == id ).findFirst().orElse( null );
    }

    /** The account's open reservation or rental, or null. */
    public synchronized Reservation openReservation( Account account )
    {
        for( Reservation r : reservations )
            if( r.account == account && r.open() )
                return r;
        return null;
    }

    public synchronized Reservation reservation( long id )
    {
        return reservations.stream().filter( r -> r.id == id ).findFirst().orElse( null );
    }

    /** Reserves a free car for the account; null when the car is taken or the account holds one. */
    public synchronized Reservation reserve( Account account, Vehicle car, String packageType, Long packageId )
    {
        if( car.reservation != null || openReservation( account ) != null )
            return null;
        Reservation r = new Reservation( ids.incrementAndGet(), account, car, packageType, packageId );
        // Made on the company profile (the one selected, or a company user's), the rental is the
        // company's.
        if( account.businessId != 0 && ( account.selectedSubjectId == account.businessId
                    || List.of( "BUSINESS", "COMPANY", "COMPANY_TRIPS" ).contains( account.userType ) ) )
            r.owner = "BUSINESS";
        reservations.add( r );
        car.reservation = r;
        account.hasReservation = true;
        return r;
    }

    /** Starts the rental of a reservation: the car opens, and its meters and place are read. */
    public synchronized void start( Reservation r )
    {
        r.status = "STARTED";
        r.startDate = LocalDateTime.now().withNano( 0 );
        r.startKm = r.car.odometer;
        r.startFuel = r.car.fuelPercentage;
        r.startLat = r.car.lat;
        r.startLon = r.car.lon;
        r.carOperationStatus = "SUCCESSFUL";
        r.car.closed = false;
        r.account.hasReservation = false;
        r.account.hasRental = true;
    }

    /** Ends a reservation (CANCELLED) or a rental (ENDED): frees the car and sets the account's flags. */
    public synchronized void close( Reservation r, String status )
    {
        r.status = status;
        LocalDateTime now = LocalDateTime.now().withNano( 0 );
        if( "CANCELLED".equals( status ) )
            r.cancelDate = now;
        else
            r.endDate = now;
        r.car.reservation = null;
        r.car.closed = true;
        r.account.hasReservation = false;
        r.account.hasRental = false;
    }

    public static double distanceKm( double lat1, double lon1, double lat2, double lon2 )
    {
        double dLat = Math.toRadians( lat2 - lat1 );
        double dLon = Math.toRadians( lon2 - lon1 );
        double a = Math.sin( dLat / 2 ) * Math.sin( dLat / 2 )
                    + Math.cos( Math.toRadians( lat1 ) ) * Math.cos( Math.toRadians( lat2 ) ) * Math.sin( dLon / 2 ) * Math.sin( dLon / 2 );
        return 6371 * 2 * Math.atan2( Math.sqrt( a ), Math.sqrt( 1 - a ) );
    }

    /**
     * The address search (HotSpotService's and the company rides'): the gazetteer's places whose
     * name holds the typed [query], nearest to lat/lon first when they are given.
     */
    public synchronized List<Map<String, Object>> searchPlaces( String query, Double lat, Double lon )
    {
        String typed = query == null ? "" : query.trim().toLowerCase();
        List<Map<String, Object>> found = new ArrayList<>();
        for( Map<String, Object> place : places )
            if( !typed.isEmpty() && ( (String) place.get( "name" ) ).toLowerCase().contains( typed ) )
                found.add( place );
        if( lat != null && lon != null )
            found.sort( ( p, q ) -> Double.compare( distanceKm( lat, lon, (Double) p.get( "lat" ), (Double) p.get( "lon" ) ),
                        distanceKm( lat, lon, (Double) q.get( "lat" ), (Double) q.get( "lon" ) ) ) );
        return found;
    }

    /** A six-digit code such as an SMS or e-mail would carry. */
    public static String code()
    {
        return String.format( "%06d", new java.util.Random().nextInt( 1_000_000 ) );
    }

    /**
     * A code sent by SMS (or e-mail) to [to]: logged with the calls (calls(), the start command's
     * backend) as the message the phone or mailbox gets.
     */
    public void sent( String to, String code )
    {
        log( "SMS to " + to + ": code " + code );
    }

    /** Registration: a new account, or null when the e-mail is taken. */
    public synchronized Account register( String email, String password, String firstName, String lastName )
    {
        String key = email.trim().toLowerCase();
        if( accounts.containsKey( key ) )
            return null;
        Account account = new Account( ids.incrementAndGet(), email.trim(), password );
        account.firstName = firstName;
        account.lastName = lastName;
        accounts.put( key, account );
        return account;
    }

    public synchronized Account account( String email )
    {
        return email == null ? null : accounts.get( email.trim().toLowerCase() );
    }

    /** The account whose e-mail and password match, or null. */
    public synchronized Account checkPassword( String email, String password )
    {
        Account account = account( email );
        return account != null && account.password.equals( password ) ? account : null;
    }

    /** Issues an ID token for a signed-in account; the app sends it as "authorization". */
    public synchronized String issueToken( Account account )
    {
        String token = "stand-in." + account.userId + "." + UUID.randomUUID();
        tokens.put( token, account.email.toLowerCase() );
        return token;
    }

    /** Re-keys an account under a new e-mail; false when another account has it. */
    public synchronized boolean changeEmail( Account account, String email )
    {
        String key = email.trim().toLowerCase();
        if( accounts.containsKey( key ) )
            return false;
        String old = account.email.toLowerCase();
        accounts.remove( old );
        accounts.put( key, account );
        tokens.replaceAll( ( token, e ) -> e.equals( old ) ? key : e );
        account.email = email.trim();
        return true;
    }

    /**
     * Notes the device a signed-in call came from (its DEVICE_TOKEN header). The first device of an
     * account is trusted; a further one must be verified by the SMS code this issues. An empty
     * token (the header of a device without its push token yet) is that device's until it has one.
     */
    public synchronized void seen( Account account, String token, String deviceToken, String deviceName, String appVersion )
    {
        if( deviceToken == null )
            return;
        Device device = account.devices.get( deviceToken );
        String before = token == null ? null : tokenDevices.get( token.trim() );
        if( device == null && before != null && account.devices.containsKey( before ) )
        {
            // The same session under a new device token (the push token came later): the same device.
            device = new Device( account.devices.remove( before ).id, deviceToken );
            account.devices.put( deviceToken, device );
        }
        if( device == null )
        {
            device = new Device( ids.incrementAndGet(), deviceToken );
            if( !account.devices.isEmpty() && account.smsCode == null )
            {
                account.deviceVerified = false;
                account.smsCode = code();
                sent( account.phoneNo, account.smsCode );
            }
            account.devices.put( deviceToken, device );
        }
        device.deviceName = deviceName;
        device.appVersion = appVersion == null ? "" : appVersion;
        device.lastActivity = LocalDateTime.now().withNano( 0 );
        if( token != null )
            tokenDevices.put( token.trim(), deviceToken );
    }

    /** Signs the account out of every device but the one named: drops them and their tokens. */
    public synchronized void logoutOtherDevices( Account account, String keptDevice )
    {
        account.devices.keySet().removeIf( d -> !d.equals( keptDevice ) );
        tokens.keySet().removeIf( t -> tokens.get( t ).equals( account.email.toLowerCase() )
                    && tokenDevices.containsKey( t ) && !tokenDevices.get( t ).equals( keptDevice ) );
    }

    public synchronized void revokeTokens( Account account )
    {
        tokens.values().removeIf( email -> email.equals( account.email.toLowerCase() ) );
    }

    public synchronized Account accountForToken( String token )
    {
        return token == null ? null : account( tokens.get( token.trim() ) );
    }

    /** Marks a configuration set changed, so the app's cache check reloads it. */
    public synchronized void touch( String set )
    {
        cacheValidity.put( set, LocalDateTime.now().withNano( 0 ) );
    }

    public static String format( LocalDateTime time )
    {
        return time.format( DateTimeFormatter.ofPattern( "yyyy-MM-dd'T'HH:mm:ss" ) );
    }

    void log( String line )
    {
        log.add( line );
    }

    /** The calls answered so far, one "METHOD path -> status" a line. */
    public List<String> calls()
    {
        synchronized( log )
        {
            return new ArrayList<>( log );
        }
    }
}
