/* Stand-in for the operator's backend (not reachable here): the bundled SDK's endpoints. */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The bundled SDK's own backend (com/ixlera/sdk: AuthApi, TrackerApi, AccountApi push devices,
 * InAppApi, ServerTimeApi2), served on the same port: its paths (sauth/..., v4/...,
 * push-devices/...) are relative to the ixlera.api.url base and don't clash with the app's. The
 * SDK signs in with the access token user/auth/ixlera issued; everything it posts is kept in
 * {@link BackendState#sdkPosts} (and events in sdkEvents) for a test to read.
 */
final class SdkResource implements Resource
{
    private static final long SESSION_MILLIS = 60 * 60 * 1000;

    private final BackendState state;

    SdkResource( BackendState state )
    {
        this.state = state;
    }

    @Override
    public Reply answer( Call call )
    {
        String path = sdkPath( call.path );
        if( path == null )
            return null;
        if( !call.method.equals( "GET" ) )
            state.sdkPosts.add( call.method + " " + path + " " + call.body );
        synchronized( state )
        {
            return answer( call, path );
        }
    }

    /** The path from the SDK's own segments on ("/sauth/...", "/v4/...", "/push-devices/..."), or null. */
    private static String sdkPath( String path )
    {
        for( String root : new String[]{ "/sauth/", "/v4/", "/push-devices/" } )
        {
            int at = path.indexOf( root );
            if( at >= 0 && !path.startsWith( "/eaw-" ) )
                return path.substring( at );
        }
        return null;
    }

    private Reply answer( Call call, String path )
    {
        JsonObject body = call.body.trim().startsWith( "{" ) ? call.json() : new JsonObject();
        if( call.method.equals( "POST" ) && ( path.equals( "/sauth/v3/auth/identity-provider" ) || path.equals( "/sauth/v3/auth/identity-provider/conditional" ) ) )
        {
            // The SDK sends the backend's token last (ClientManager hands its external token to
            // the socialDeviceId slot of the request) and the user id as identityProviderToken.
            String token = text( body, "socialDeviceId" ) != null ? text( body, "socialDeviceId" ) : text( body, "identityProviderToken" );
            Integer userId = state.sdkTokens.get( token );
            if( userId == null )
                return Reply.error( 401, "INVALID_TOKEN", "Unknown identity provider token" );
            Map<String, Object> session = session( userId, text( body, "realm" ), text( body, "origin" ), text( body, "clientId" ) );
            if( path.endsWith( "/conditional" ) )
            {
                session.put( "status", "SUCCESS" );
                session.put( "conditions", new ArrayList<>() );
            }
            return Reply.json( session );
        }
        if( call.is( "POST", "/sauth/v3/auth/login" ) || call.is( "POST", "/sauth/v4/auth/login" ) )
        {
            // A client signed in through an identity provider has no login of its own: the SDK
            // renews its live session (SessionManager) with an empty login and that session's bearer.
            Integer sessionUser = state.sdkSessions.get( bearer( call ) );
            if( text( body, "login" ) == null && sessionUser != null && sessionUser != 0 )
                return Reply.json( session( sessionUser, text( body, "realm" ), null, null ) );
            BackendState.Account account = state.checkPassword( text( body, "login" ), text( body, "password" ) == null ? "" : text( body, "password" ) );
            if( account == null )
                return Reply.error( 401, "INVALID_CREDENTIALS", "Wrong login or password" );
            return Reply.json( session( account.userId, text( body, "realm" ), null, null ) );
        }
        if( call.is( "POST", "/sauth/v3/auth/simple" ) )
            return Reply.json( session( 0, null, null, null ) );
        if( call.is( "POST", "/sauth/v3/auth/refresh" ) )
        {
            Integer userId = state.sdkSessions.remove( text( body, "refreshToken" ) );
            return userId == null ? Reply.error( 401, "INVALID_TOKEN", "Unknown session" ) : Reply.json( session( userId, null, null, null ) );
        }
        if( call.is( "POST", "/sauth/v3/my-account/logout" ) )
        {
            state.sdkSessions.remove( bearer( call ) );
            return Reply.noContent();
        }
        if( call.is( "POST", "/v4/events" ) )
        {
            JsonElement events = call.body.isEmpty() ? null : JsonParser.parseString( call.body );
            if( events == null || !events.isJsonArray() )
                return Reply.error( 400, "INVALID_DATA", "A list of events is required" );
            Integer userId = state.sdkSessions.get( bearer( call ) );
            for( JsonElement event : events.getAsJsonArray() )
            {
                if( event.isJsonObject() && userId != null && userId != 0 )
                    event.getAsJsonObject().addProperty( "clientId", String.valueOf( userId ) );
                state.sdkEvents.add( event.toString() );
            }
            return new Reply( 202, null );
        }
        if( call.is( "GET", "/v4/events" ) )
        {
            String action = call.query.get( "action" );
            List<Object> events = new ArrayList<>();
            synchronized( state.sdkEvents )
            {
                for( String event : state.sdkEvents )
                {
                    JsonObject e = JsonParser.parseString( event ).getAsJsonObject();
                    if( action == null || e.has( "action" ) && action.equals( e.get( "action" ).getAsString() ) )
                        events.add( e );
                }
            }
            return new Reply( 200, events.toString() );
        }
        if( call.is( "POST", "/push-devices/clients/linked-devices" ) )
        {
            state.sdkPushDevices.add( call.body );
            return Reply.noContent();
        }
        if( call.is( "DELETE", "/push-devices/clients/linked-devices" ) )
        {
            state.sdkPushDevices.clear();
            return Reply.noContent();
        }
        if( call.is( "GET", "/v4/in-app/definitions" ) )
            return Reply.json( Map.of( "data", new ArrayList<>() ) );
        if( call.is( "GET", "/v4/server/time" ) )
        {
            SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US );
            format.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
            return Reply.json( Map.of( "serverTime", format.format( new Date() ) ) );
        }
        return null;
    }

    private Map<String, Object> session( int userId, String realm, String origin, String clientId )
    {
        String token = "sdk-session." + userId + "." + UUID.randomUUID();
        state.sdkSessions.put( token, userId );
        Map<String, Object> session = new LinkedHashMap<>();
        session.put( "token", token );
        session.put( "expiration", System.currentTimeMillis() + SESSION_MILLIS );
        session.put( "realm", realm );
        session.put( "origin", origin );
        session.put( "customId", userId == 0 ? null : String.valueOf( userId ) );
        session.put( "clientId", clientId );
        return session;
    }

    private static String bearer( Call call )
    {
        return call.token == null ? null : call.token.replaceFirst( "^Bearer ", "" ).trim();
    }

    private static String text( JsonObject body, String key )
    {
        JsonElement e = body.get( key );
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
