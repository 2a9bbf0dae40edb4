/* Stand-in for the operator's backend (not reachable here): its routing service (the walking route). */
package stubs.backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the routing service (GraphHooperService's walking route, the setting
 * carsharing.routing.url): GET /route with two "point" parameters ("lat, lon") answers a walking
 * route between them in the service's form - a straight line, its length (great-circle distance)
 * and the time a walker at 5 km/h takes, the line as an encoded polyline (five decimals).
 */
final class RouteResource implements Resource
{
    /** Walking speed, metres a second (5 km/h). */
    private static final double WALK = 5000.0 / 3600.0;

    @Override
    public Reply answer( Call call )
    {
        if( !call.is( "GET", "/route" ) )
            return null;
        // Only the point parameters are read, so this stub ignores GraphHopper's other query
        // parameters (profile, locale, instructions, points_encoded and the like): it always
        // answers instructions and an encoded polyline, where GraphHopper leaves out instructions
        // for instructions=false and gives plain coordinates for points_encoded=false.
        List<double[]> points = new ArrayList<>();
        if( call.rawQuery != null )
            for( String pair : call.rawQuery.split( "&" ) )
                if( pair.startsWith( "point=" ) )
                {
                    double[] point = point( URLDecoder.decode( pair.substring( 6 ), StandardCharsets.UTF_8 ) );
                    if( point == null )
                        return Reply.error( 400, "POINT_NOT_PARSABLE", "Cannot parse point '" + pair.substring( 6 ) + "'" );
                    points.add( point );
                }
        if( points.size() < 2 )
            return Reply.error( 400, "POINTS_MISSING", "At least 2 points have to be specified, but was: " + points.size() );
        double distance = 0;
        for( int i = 1; i < points.size(); i++ )
            distance += metres( points.get( i - 1 ), points.get( i ) );
        long time = Math.round( distance / WALK * 1000 );
        double[] first = points.get( 0 ), last = points.get( points.size() - 1 );

        List<Object> instructions = new ArrayList<>();
        instructions.add( instruction( "Continue", 0, distance, time, 0, points.size() - 1, heading( first, last ) ) );
        instructions.add( instruction( "Arrive at destination", 4, 0, 0, points.size() - 1, points.size() - 1, 0 ) );
        double minLat = Math.min( first[0], last[0] ), maxLat = Math.max( first[0], last[0] );
        double minLon = Math.min( first[1], last[1] ), maxLon = Math.max( first[1], last[1] );
        for( double[] p : points )
        {
            minLat = Math.min( minLat, p[0] );
            maxLat = Math.max( maxLat, p[0] );
            minLon = Math.min( minLon, p[1] );
            maxLon = Math.max( maxLon, p[1] );
        }
        Map<String, Object> path = new LinkedHashMap<>();
        path.put( "ascend", 0.0 );
        path.put( "bbox", List.of( minLon, minLat, maxLon, maxLat ) );
        path.put( "descend", 0.0 );
        path.put( "details", Map.of() );
        path.put( "distance", distance );
        path.put( "instructions", instructions );
        path.put( "legs", List.of() );
        path.put( "points", encode( points ) );
        path.put( "points_encoded", true );
        // This stub lists only the first and last input points, as given, whereas GraphHopper
        // snaps each input point to the road network and lists every one of them.
        path.put( "snapped_waypoints", encode( List.of( first, last ) ) );
        path.put( "time", time );
        path.put( "transfers", 0 );
        path.put( "weight", distance / WALK );
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put( "hints", Map.of( "visited_nodes.average", "2.0", "visited_nodes.sum", "2" ) );
        reply.put( "info", Map.of( "copyrights", List.of( "stand-in" ), "took", 0 ) );
        reply.put( "paths", List.of( path ) );
        return Reply.json( reply );
    }

    private static Map<String, Object> instruction( String text, int sign, double distance, long time, int from, int to, double heading )
    {
        Map<String, Object> instruction = new LinkedHashMap<>();
        instruction.put( "distance", distance );
        instruction.put( "heading", heading );
        instruction.put( "interval", List.of( from, to ) );
        instruction.put( "last_heading", heading );
        instruction.put( "sign", sign );
        instruction.put( "street_name", "" );
        instruction.put( "text", text );
        instruction.put( "time", time );
        return instruction;
    }

    /** "lat, lon" (the app's CoordinateFormatter) or "lat,lon"; null when either is no number. */
    private static double[] point( String text )
    {
        String[] parts = text.split( "," );
        try
        {
            return parts.length != 2 ? null : new double[]{ Double.parseDouble( parts[0].trim() ), Double.parseDouble( parts[1].trim() ) };
        }
        catch( NumberFormatException e )
        {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    static double metres( double[] a, double[] b )
    {
        double r = 6371000.0;
        double dLat = Math.toRadians( b[0] - a[0] ), dLon = Math.toRadians( b[1] - a[1] );
        double h = Math.sin( dLat / 2 ) * Math.sin( dLat / 2 )
                    + Math.cos( Math.toRadians( a[0] ) ) * Math.cos( Math.toRadians( b[0] ) ) * Math.sin( dLon / 2 ) * Math.sin( dLon / 2 );
        return 2 * r * Math.asin( Math.min( 1.0, Math.sqrt( h ) ) );
    }

    /** Compass heading from a to b, degrees. */
    private static double heading( double[] a, double[] b )
    {
        double lat1 = Math.toRadians( a[0] ), lat2 = Math.toRadians( b[0] ), dLon = Math.toRadians( b[1] - a[1] );
        double y = Math.sin( dLon ) * Math.cos( lat2 );
        double x = Math.cos( lat1 ) * Math.sin( lat2 ) - Math.sin( lat1 ) * Math.cos( lat2 ) * Math.cos( dLon );
        return ( Math.toDegrees( Math.atan2( y, x ) ) + 360 ) % 360;
    }

    /** The encoded polyline form (five decimals, deltas, 5-bit chunks offset by 63). */
    static String encode( List<double[]> points )
    {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLon = 0;
        for( double[] p : points )
        {
            long lat = Math.round( p[0] * 1e5 ), lon = Math.round( p[1] * 1e5 );
            chunk( lat - lastLat, out );
            chunk( lon - lastLon, out );
            lastLat = lat;
            lastLon = lon;
        }
        return out.toString();
    }

    private static void chunk( long value, StringBuilder out )
    {
        long v = value < 0 ? ~( value << 1 ) : value << 1;
        while( v >= 0x20 )
        {
            out.append( (char)( ( 0x20 | ( v & 0x1f ) ) + 63 ) );
            v >>= 5;
        }
        out.append( (char)( v + 63 ) );
    }
}
