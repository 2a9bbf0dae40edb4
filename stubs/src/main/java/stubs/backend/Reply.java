package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The stand-in backend's answer: a status and a JSON body (none for 204).
 */
public final class Reply
{
    private static final Gson GSON = new Gson();

    public final int status;
    public final String body;

    public Reply( int status, String body )
    {
        this.status = status;
        this.body = body;
    }

    public static Reply json( Object value )
    {
        return new Reply( 200, GSON.toJson( value ) );
    }

    public static Reply noContent()
    {
        return new Reply( 204, null );
    }

    /** An error body shaped like the app's ErrorBody (data/api/errors). */
    public static Reply error( int status, String code, String description )
    {
        JsonObject body = new JsonObject();
        body.addProperty( "message", description );
        body.addProperty( "errorCode", code );
        body.addProperty( "description", description );
        return new Reply( status, GSON.toJson( body ) );
    }

    /** What the backend answers a call that needs a signed-in user and has none. */
    public static Reply unauthorized()
    {
        return error( 401, "UNAUTHORIZED", "No valid authorization" );
    }
}
