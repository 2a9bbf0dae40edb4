/* Stand-in for the operator's backend (not reachable here): one request to it. */
package stubs.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the stand-in backend: method, path, query, body and the signed-in account that
 * its "authorization" header names (the stand-in Firebase ID token), if any.
 */
public final class Call
{
    public final String method;
    public final String path;
    public final String rawQuery;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final String body;
    public final BackendState.Account account;
    /** The "authorization" header (the stand-in ID token) and the device headers the app sends. */
    public final String token;
    public final String deviceToken;
    public final String deviceName;
    public final String appVersion;
    /** The phone's position from the GPS_POSITION header ("lat; lon; 0.0"), or null. */
    public final double[] position;

    Call( HttpExchange exchange, BackendState state ) throws IOException
    {
        method = exchange.getRequestMethod();
        // Retrofit keeps a trailing space of a path ("/zone/v2/all ") percent-encoded.
        path = exchange.getRequestURI().getPath().trim();
        rawQuery = exchange.getRequestURI().getRawQuery();
        if( rawQuery != null )
            for( String pair : rawQuery.split( "&" ) )
            {
                int eq = pair.indexOf( '=' );
                String key = eq < 0 ? pair : pair.substring( 0, eq );
                String value = eq < 0 ? "" : pair.substring( eq + 1 );
                query.put( URLDecoder.decode( key, StandardCharsets.UTF_8 ), URLDecoder.decode( value, StandardCharsets.UTF_8 ) );
            }
        try( InputStream in = exchange.getRequestBody() )
        {
            body = new String( in.readAllBytes(), StandardCharsets.UTF_8 );
        }
        token = exchange.getRequestHeaders().getFirst( "authorization" );
        account = state.accountForToken( token );
        deviceToken = exchange.getRequestHeaders().getFirst( "DEVICE_TOKEN" );
        deviceName = exchange.getRequestHeaders().getFirst( "DEVICE_NAME" );
        appVersion = exchange.getRequestHeaders().getFirst( "APP_VERSION" );
        position = position( exchange.getRequestHeaders().getFirst( "GPS_POSITION" ) );
    }

    public boolean is( String method, String path )
    {
        return this.method.equals( method ) && this.path.equals( path );
    }

    private static double[] position( String header )
    {
        if( header == null )
            return null;
        String[] parts = header.split( ";" );
        try
        {
            return parts.length < 2 ? null : new double[]{ Double.parseDouble( parts[0].trim() ), Double.parseDouble( parts[1].trim() ) };
        }
        catch( NumberFormatException e )
        {
            return null;
        }
    }

    /** The numeric path segment at index (0 is the first segment), or -1. */
    public long segment( int index )
    {
        String[] parts = path.substring( 1 ).split( "/" );
        try
        {
            return index < parts.length ? Long.parseLong( parts[index] ) : -1;
        }
        catch( NumberFormatException e )
        {
            return -1;
        }
    }

    public boolean matches( String method, String regex )
    {
        return this.method.equals( method ) && path.matches( regex );
    }

    public Double number( String name )
    {
        String value = query.get( name );
        try
        {
            return value == null || value.isEmpty() ? null : Double.valueOf( value );
        }
        catch( NumberFormatException e )
        {
            return null;
        }
    }

    public JsonObject json()
    {
        return body.isEmpty() ? new JsonObject() : JsonParser.parseString( body ).getAsJsonObject();
    }
}
