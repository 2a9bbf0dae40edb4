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
        account = state.accountForToken( exchange.getRequestHeaders().getFirst( "authorization" ) );
    }

    public boolean is( String method, String path )
    {
        return this.method.equals( method ) && this.path.equals( path );
    }

    public JsonObject json()
    {
        return body.isEmpty() ? new JsonObject() : JsonParser.parseString( body ).getAsJsonObject();
    }
}
