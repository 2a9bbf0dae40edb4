/* Stand-in for the operator's backend (not reachable here): its answer to one request. */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The stand-in backend's answer: a status and a JSON body (none for 204), or a redirect, a web page or a picture.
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

    /** Where a redirect (3xx) sends the client, or null. */
    public String location;
    /** The body's type when it is not JSON (a web page), or null. */
    public String contentType;

    /** The body when it is not text (a picture), or null. */
    public byte[] bytes;

    /** A PNG picture (a map item's). */
    public static Reply png( byte[] png )
    {
        Reply reply = new Reply( 200, null );
        reply.bytes = png;
        reply.contentType = "image/png";
        return reply;
    }

    /** A redirect to [url]: a web page's flow going on (the web view follows it). */
    public static Reply redirect( String url )
    {
        Reply reply = new Reply( 302, null );
        reply.location = url;
        return reply;
    }

    /** A web page, for the flows the app opens in its web view. */
    public static Reply page( String html )
    {
        Reply reply = new Reply( 200, html );
        reply.contentType = "text/html; charset=utf-8";
        return reply;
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

    /** An error worded for the user (ErrorBody's isCustomized): the app shows its title and description as a message. */
    public static Reply shown( int status, String code, String title, String description )
    {
        JsonObject body = new JsonObject();
        body.addProperty( "message", description );
        body.addProperty( "errorCode", code );
        body.addProperty( "title", title );
        body.addProperty( "description", description );
        body.addProperty( "windowType", "ALERT" );
        body.addProperty( "type", "ERROR" );
        body.addProperty( "isCustomized", true );
        return new Reply( status, GSON.toJson( body ) );
    }

    /** What the backend answers a call that needs a signed-in user and has none. */
    public static Reply unauthorized()
    {
        return error( 401, "UNAUTHORIZED", "No valid authorization" );
    }
}
