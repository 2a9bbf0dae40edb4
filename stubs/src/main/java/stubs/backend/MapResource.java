/* Stand-in for the operator's backend (not reachable here): its map endpoints. */
package stubs.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The map (CarService, MapService, ZoneService, PricesService): free cars of a city with their
 * filters, car models, the car card, map items, cities, zones and price lists, from the state's
 * fleet. A reserved or rented car leaves the map until it is free again.
 */
final class MapResource implements Resource
{
    private final BackendState state;

    MapResource( BackendState state )
    {
        this.state = state;
    }

    @Override
    public Reply answer( Call call )
    {
        if( !call.method.equals( "GET" ) )
            return null;
        synchronized( state )
        {
            return get( call );
        }
    }

    private Reply get( Call call )
    {
        if( call.path.equals( "/eaw-api-fetcher/car" ) || call.path.equals( "/eaw-api-composer-map/v2/car" ) )
            return Reply.json( cars( call ) );
        if( call.path.equals( "/eaw-api-composer-file/carModel" ) )
        {
            List<Object> models = new ArrayList<>();
            List<Object> types = new ArrayList<>();
            Set<Long> typeIds = new HashSet<>();
            for( BackendState.Model m : state.models )
            {
                Map<String, Object> model = new LinkedHashMap<>();
                model.put( "id", m.id );
                model.put( "name", m.name );
                model.put( "pattern", m.name.toUpperCase() );
                model.put( "carModelTypeId", m.typeId );
                model.put( "maxFuelCapacity", m.maxFuelCapacity );
                Map<String, Object> images = new LinkedHashMap<>();
                images.put( "carInfo", "" );
                images.put( "carPin", "" );
                images.put( "carPinSelected", "" );
                model.put( "carModelImages", images );
                model.put( "capacity", 5.0 );
                model.put( "carAbout", null );
                model.put( "trunkSize", null );
                model.put( "isElectric", m.electric );
                models.add( model );
                if( typeIds.add( m.typeId ) )
                {
                    Map<String, Object> type = new LinkedHashMap<>();
                    type.put( "id", m.typeId );
                    type.put( "name", m.electric ? "Electric" : "Combustion" );
                    type.put( "clusterPin", "" );
                    type.put( "clusterPinSvg", null );
                    type.put( "filterName", m.electric ? "ELECTRIC" : "COMBUSTION" );
                    type.put( "isFiltersHidden", false );
                    types.add( type );
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "carModels", models );
            reply.put( "carModelTypes", types );
            return Reply.json( reply );
        }
        if( call.path.equals( "/eaw-api-fetcher/car/car-card/v3" ) || call.path.equals( "/eaw-api-fetcher/car/car-card/v3/private-profile" ) )
        {
            BackendState.Vehicle car = state.vehicle( call.query.get( "carVin" ) );
            if( car == null )
                return Reply.error( 404, "CAR_NOT_FOUND", "No such car" );
            if( car.reservation != null && car.reservation.account != call.account )
                return Reply.error( 409, "CAR_UNAVAILABLE", "The car is taken" );
            return Reply.json( carCard( car, call.account ) );
        }
        if( call.path.equals( "/eaw-rest-api/mapItem/v2/all" ) || call.path.equals( "/eaw-rest-api/mapItem/v2" ) )
        {
            Integer only = call.path.endsWith( "/all" ) ? null : cityFor( call ).id;
            List<Object> shapes = new ArrayList<>();
            for( BackendState.City city : state.cities )
                if( only == null || only == city.id )
                {
                    List<Object> items = new ArrayList<>();
                    for( Map<String, Object> item : state.mapItems )
                        if( Integer.valueOf( city.id ).equals( item.get( "shape" ) ) )
                            items.add( mapItem( item ) );
                    shapes.add( Map.of( "mapItems", items, "shape", city.id ) );
                }
            return Reply.json( Map.of( "shapeMapItems", shapes ) );
        }
        if( call.path.equals( "/eaw-rest-api/mapItem/mobility-hub" ) )
        {
            int city = cityFor( call ).id;
            List<Object> hubs = new ArrayList<>();
            for( Map<String, Object> item : state.mapItems )
                if( Integer.valueOf( city ).equals( item.get( "shape" ) ) && item.get( "parking" ) instanceof Map<?, ?> parking
                            && Boolean.TRUE.equals( parking.get( "mobilityHub" ) ) )
                    hubs.add( mapItem( item ) );
            return Reply.json( Map.of( "mapItems", hubs ) );
        }
        if( call.path.startsWith( "/eaw-rest-api/mapItem/image/" ) )
        {
            // The pictures of the state's map items: each is the same plain placeholder.
            for( Map<String, Object> item : state.mapItems )
                if( call.path.equals( item.get( "mapImageUrl" ) ) )
                    return Reply.png( placeholder() );
            return Reply.error( 404, "MAP_ITEM_NOT_FOUND", "No such map item picture" );
        }
        if( call.path.equals( "/eaw-rest-api/shape" ) )
        {
            // One answer for both readers: the app configuration (Shape) and the city list (City).
            List<Object> shapes = new ArrayList<>();
            for( BackendState.City c : state.cities )
                shapes.add( city( c ) );
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "shapes", shapes );
            reply.put( "nearestShape", state.cities.isEmpty() ? null : city( state.cityAt( call.number( "lat" ), call.number( "lon" ) ) ) );
            return Reply.json( reply );
        }
        if( call.path.equals( "/eaw-api-composer-map/zone/v3" ) )
        {
            BackendState.City city = cityFor( call );
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "zones", new ArrayList<>() );
            reply.put( "zoneGroups", new ArrayList<>() );
            reply.put( "mobilityPoints", new ArrayList<>() );
            List<Object> zones = "SCOOTER".equals( call.query.get( "vehicleType" ) ) ? state.scooterZones : state.carZones;
            for( Object zone : zones )
                if( zone instanceof Map<?, ?> z && Integer.valueOf( city.id ).equals( z.get( "shapeId" ) ) )
                {
                    reply.put( "zones", z.get( "zones" ) );
                    reply.put( "zoneGroups", z.get( "zoneGroups" ) );
                    reply.put( "mobilityPoints", z.get( "mobilityPoints" ) );
                }
            return Reply.json( reply );
        }
        if( call.path.equals( "/eaw-rest-api/zone/price" ) )
        {
            Double lat = call.number( "lat" );
            Double lon = call.number( "lon" );
            BackendState.City city = state.cityAt( lat, lon );
            boolean inside = city != null && lat != null && lon != null && city.contains( lat, lon );
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "zoneName", inside ? city.name : null );
            reply.put( "zoneGroupName", null );
            reply.put( "paymentEnabled", !inside );
            reply.put( "price", inside ? 0.0 : OUT_OF_ZONE_FEE );
            return Reply.json( reply );
        }
        if( call.path.equals( "/eaw-api-composer-price-list/priceList/models" ) )
        {
            String id = call.query.get( "id" );
            if( id != null )
            {
                BackendState.Model m = state.model( Long.parseLong( id ) );
                return m == null ? Reply.error( 404, "MODEL_NOT_FOUND", "No such car model" ) : Reply.json( pricing( m ) );
            }
            List<Object> lists = new ArrayList<>();
            for( BackendState.Model m : state.models )
                lists.add( pricing( m ) );
            return Reply.json( Map.of( "modelPriceLists", lists ) );
        }
        if( call.path.equals( "/eaw-api-fetcher/price-list/v2/model-groups" ) )
        {
            // One group a car model, with the model's packages (the radar's automatic reservation picks one).
            List<Object> groups = new ArrayList<>();
            for( BackendState.Model m : state.models )
                groups.add( Map.of( "id", m.id, "name", m.name, "imageUrl", "", "priceList", packagePriceList( m ),
                            "carModels", List.of( Map.of( "carModelId", m.id, "modelName", m.name ) ) ) );
            return Reply.json( Map.of( "carModelGroups", groups, "lowestPriceListPackages",
                        packagePriceList( state.models.get( 0 ) ).get( "priceListPackageVersion" ) ) );
        }
        if( call.path.equals( "/eaw-api-composer-price-list/priceList/valid" ) )
        {
            BackendState.Vehicle car = state.vehicle( call.query.get( "carVin" ) );
            return car == null ? Reply.error( 404, "CAR_NOT_FOUND", "No such car" ) : Reply.json( pricing( car.model ) );
        }
        if( call.path.equals( "/eaw-api-composer-price-list/priceList/hold" ) )
            return Reply.json( Map.of( "holdPrice", state.holdPrice ) );
        if( call.path.equals( "/eaw-settlement/api/price-list/stop" ) )
        {
            BackendState.Model m = state.models.isEmpty() ? null : state.models.get( 0 );
            return Reply.json( Map.of( "stop", m == null ? new ArrayList<>() : stops( m ) ) );
        }
        return null;
    }

    /** What ending a rental outside every zone costs. */
    static final double OUT_OF_ZONE_FEE = 50.0;

    private BackendState.City cityFor( Call call )
    {
        Double shapeId = call.number( "shapeId" );
        BackendState.City city = shapeId == null ? null : state.city( shapeId.intValue() );
        return city != null ? city : state.cityAt( call.number( "lat" ), call.number( "lon" ) );
    }

    /** A map item as the app reads it: its picture's path on this server made a whole address. */
    private static Map<String, Object> mapItem( Map<String, Object> item )
    {
        Map<String, Object> answer = new LinkedHashMap<>( item );
        answer.put( "mapImageUrl", System.getProperty( StandInBackend.BASE_URL_PROPERTY, "" ) + item.get( "mapImageUrl" ) );
        return answer;
    }

    /** A map item's picture: a plain placeholder, one green disc on a clear square. */
    private static byte[] placeholder()
    {
        BufferedImage image = new BufferedImage( 64, 64, BufferedImage.TYPE_INT_ARGB );
        Graphics2D g = image.createGraphics();
        g.setColor( new Color( 0x2E7D32 ) );
        g.fillOval( 4, 4, 56, 56 );
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try
        {
            ImageIO.write( image, "png", png );
        }
        catch( IOException e )
        {
            throw new UncheckedIOException( e );
        }
        return png.toByteArray();
    }

    private Map<String, Object> cars( Call call )
    {
        BackendState.City city = cityFor( call );
        Set<Long> modelIds = new HashSet<>();
        if( call.rawQuery != null )
            for( String pair : call.rawQuery.split( "&" ) )
                if( pair.startsWith( "carModelIds=" ) )
                    for( String id : URLDecoder.decode( pair.substring( "carModelIds=".length() ), StandardCharsets.UTF_8 ).split( "," ) )
                        if( !id.isBlank() )
                            modelIds.add( Long.parseLong( id.trim() ) );
        Double maxFuel = call.number( "maxFuelPercentage" );
        Double lat = call.number( "lat" );
        Double lon = call.number( "lon" );
        List<Object> cars = new ArrayList<>();
        BackendState.Vehicle nearest = null;
        for( BackendState.Vehicle v : state.vehicles )
        {
            if( v.reservation != null || city == null || v.shapeId != city.id )
                continue;
            if( !modelIds.isEmpty() && !modelIds.contains( v.model.id ) )
                continue;
            if( maxFuel != null && v.fuelPercentage > maxFuel )
                continue;
            cars.add( car( v ) );
            if( lat != null && lon != null && ( nearest == null
                        || BackendState.distanceKm( lat, lon, v.lat, v.lon ) < BackendState.distanceKm( lat, lon, nearest.lat, nearest.lon ) ) )
                nearest = v;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put( "cars", cars );
        reply.put( "shapeId", city == null ? 0 : city.id );
        reply.put( "nearestCar", nearest == null || "false".equals( call.query.get( "nearestCar" ) ) ? null : car( nearest ) );
        reply.put( "superCarConditionDtos", new ArrayList<>() );
        return reply;
    }

    static Map<String, Object> car( BackendState.Vehicle v )
    {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put( "private", false );
        car.put( "distanceAccumulated", (int) v.odometer );
        car.put( "distanceCounter", (int) v.odometer );
        car.put( "id", v.id );
        car.put( "latitude", v.lat );
        car.put( "location", null );
        car.put( "longitude", v.lon );
        car.put( "model", v.model.name );
        car.put( "orderNumber", v.orderNumber );
        Map<String, Object> priceList = new LinkedHashMap<>();
        priceList.put( "drivingPrice", v.model.driving );
        priceList.put( "kmPrice", v.model.km );
        priceList.put( "stopPrice", v.model.stopDay );
        car.put( "priceList", priceList );
        car.put( "regNumber", v.regNumber );
        car.put( "vehicleName", v.model.name );
        car.put( "vin", v.vin );
        // A car a service driver (DRIVER) holds is under technical support: the app gives it the service sheets.
        boolean service = v.reservation != null && "DRIVER".equals( v.reservation.account.userType );
        car.put( "technicalSupport", service );
        car.put( "modelId", v.model.id );
        car.put( "pinId", v.model.id );
        car.put( "range", v.range() );
        car.put( "carModelTypeId", v.model.typeId );
        car.put( "vehicleType", v.vehicleType );
        // The pro-consument programme's paid jobs on the car, as its renter sees them (StaffResource); a service driver's car has them with none too.
        car.put( "supportDetails", v.serviceJobs.isEmpty() && !service ? null : StaffResource.support( v, v.reservation == null ? null : v.reservation.account ) );
        return car;
    }

    static Map<String, Object> carCard( BackendState.Vehicle v, BackendState.Account account )
    {
        BackendState.Card card = account == null ? null : AccountResource.mainCard( account );
        Map<String, Object> info = new LinkedHashMap<>();
        info.put( "carId", v.id );
        info.put( "carInfo", "" );
        info.put( "carInfoSvg", null );
        info.put( "vehicleName", v.model.name );
        info.put( "regNumber", v.regNumber );
        info.put( "carModelTypeId", v.model.typeId );
        // A card the user never named goes by its type, as the card list shows it.
        info.put( "cardName", card == null ? "" : card.name != null ? card.name : card.type != null ? card.type : "" );
        info.put( "discount", 0.0 );
        info.put( "fuelPercentage", v.fuelPercentage );
        info.put( "valueType", "PERCENTAGE" );
        info.put( "lat", v.lat );
        info.put( "lon", v.lon );
        info.put( "orderNumber", v.orderNumber );
        info.put( "priceList", packagePriceList( v.model ) );
        info.put( "range", v.range() );
        // The pro-consument programme's paid jobs on the car and the user's membership (StaffResource): the card's banner.
        info.put( "serviceJobList", StaffResource.jobs( v, account ) );
        info.put( "suffix", card == null || card.suffix == null ? "" : card.suffix );
        info.put( "vehicleType", v.vehicleType );
        info.put( "prosumerSupport", StaffResource.prosumerSupport( v, account ) );
        info.put( "scooterDriver", false );
        info.put( "superCarCondition", null );
        info.put( "carModelInfoUrl", null );
        info.put( "carParkingLocation", null );
        return info;
    }

    /** The packages a model is rented under: STANDARD (pay as you go) and DAY (a day for a start fee). */
    static Map<String, Object> packagePriceList( BackendState.Model m )
    {
        List<Object> versions = new ArrayList<>();
        versions.add( packageVersion( m, "STANDARD" ) );
        versions.add( packageVersion( m, "DAY" ) );
        Map<String, Object> list = new LinkedHashMap<>();
        list.put( "id", m.id );
        list.put( "name", m.name );
        list.put( "priceListPackageVersion", versions );
        return list;
    }

    static long packageId( BackendState.Model m, String type )
    {
        return m.id * 10 + ( "DAY".equals( type ) ? 2 : 1 );
    }

    static double startPrice( BackendState.Model m, String type )
    {
        return "DAY".equals( type ) ? DAY_PRICE : m.start;
    }

    static double drivingPrice( BackendState.Model m, String type )
    {
        return "DAY".equals( type ) ? 0.0 : m.driving;
    }

    static double stopPrice( BackendState.Model m, String type )
    {
        return "DAY".equals( type ) ? 0.0 : m.stopDay;
    }

    /** The start fee of a DAY package. */
    static final double DAY_PRICE = 99.0;

    private static Map<String, Object> packageVersion( BackendState.Model m, String type )
    {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put( "id", packageId( m, type ) );
        p.put( "displayName", "DAY".equals( type ) ? "Day" : "Standard" );
        p.put( "periodHours", "DAY".equals( type ) ? "24" : null );
        p.put( "freeStop", "DAY".equals( type ) );
        p.put( "type", type );
        p.put( "start", startPrice( m, type ) );
        p.put( "km", m.km );
        p.put( "driving", drivingPrice( m, type ) );
        p.put( "stopDay", stopPrice( m, type ) );
        p.put( "stopNight", "DAY".equals( type ) ? 0.0 : m.stopNight );
        // The paid (extended) reservation's price a minute: the hold's fee over its minutes.
        BackendState state = BackendState.get();
        double paidMinute = Math.round( state.holdPrice / state.holdMinutes * 100 ) / 100.0;
        p.put( "paidReservationDay", paidMinute );
        p.put( "paidReservationNight", paidMinute );
        p.put( "paidReservationCurrent", paidMinute );
        p.put( "vehicleRelocationFee", 0.0 );
        return p;
    }

    static Map<String, Object> pricing( BackendState.Model m )
    {
        List<Object> packages = new ArrayList<>();
        for( String type : new String[]{ "STANDARD", "DAY" } )
        {
            Map<String, Object> price = new LinkedHashMap<>();
            price.put( "start", startPrice( m, type ) );
            price.put( "km", m.km );
            price.put( "driving", drivingPrice( m, type ) );
            price.put( "currentStop", stopPrice( m, type ) );
            price.put( "stop", "DAY".equals( type ) ? new ArrayList<>() : stops( m ) );
            Map<String, Object> p = new LinkedHashMap<>();
            p.put( "id", packageId( m, type ) );
            p.put( "type", type );
            p.put( "price", price );
            packages.add( p );
        }
        Map<String, Object> pricing = new LinkedHashMap<>();
        pricing.put( "id", m.id );
        pricing.put( "name", m.name );
        pricing.put( "modelName", m.name );
        pricing.put( "modelId", m.id );
        pricing.put( "packages", packages );
        return pricing;
    }

    private static List<Object> stops( BackendState.Model m )
    {
        List<Object> stops = new ArrayList<>();
        stops.add( Map.of( "value", m.stopDay, "type", "TRIP_STOP_DAY_TIME",
                    "periods", List.of( Map.of( "startDay", 1, "endDay", 7, "startHour", 6, "endHour", 22, "hours", "6:00-22:00" ) ) ) );
        stops.add( Map.of( "value", m.stopNight, "type", "TRIP_STOP_NIGHT_TIME",
                    "periods", List.of( Map.of( "startDay", 1, "endDay", 7, "startHour", 22, "endHour", 6, "hours", "22:00-6:00" ) ) ) );
        return stops;
    }

    private Map<String, Object> city( BackendState.City c )
    {
        int cars = 0;
        for( BackendState.Vehicle v : state.vehicles )
            if( v.shapeId == c.id && v.reservation == null )
                cars++;
        Map<String, Object> city = new LinkedHashMap<>();
        city.put( "id", c.id );
        city.put( "name", c.name );
        city.put( "lat", c.lat );
        city.put( "lon", c.lon );
        city.put( "startLat", c.startLat );
        city.put( "startLon", c.startLon );
        city.put( "endLat", c.endLat );
        city.put( "endLon", c.endLon );
        city.put( "scooterZoneAvailable", state.scooterZones.stream().anyMatch( z -> z instanceof Map<?, ?> m && Integer.valueOf( c.id ).equals( m.get( "shapeId" ) ) ) );
        city.put( "counterOfCars", cars );
        return city;
    }
}
