/* Stand-in for the operator's backend (not reachable here): its HTTP server. */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Stand-in for the car-sharing backend (the real one commands cars and is not reachable here): a
 * small HTTP server on a free port of 127.0.0.1 answering the app's REST calls from the in-memory
 * {@link BackendState}, so that what one call changes the next call returns. Each family of
 * endpoints is one {@link Resource}; a part adds its own with {@link #add(Resource)}.
 *
 * <p>The app is pointed at it by the system property {@value #BASE_URL_PROPERTY}, which
 * {@link #start()} sets to {@link #url()}.
 */
public final class StandInBackend
{
    /** The setting read where the app builds its Retrofit clients (app/core/AppComponent.kt). */
    public static final String BASE_URL_PROPERTY = "carsharing.api.url";
    /** The bundled SDK's base URL setting (com.ixlera.sdk.core.Ixlera.BASE_URL_PROPERTY); its paths are served here too. */
    public static final String SDK_URL_PROPERTY = "ixlera.api.url";
    /** The cloud host's setting (CloudHostInterceptor.CLOUD): the services naming that host whole are answered here too. */
    public static final String CLOUD_URL_PROPERTY = "carsharing.cloud.url";
    /** The routing host's setting (CloudHostInterceptor.ROUTING, the walking route): answered here too ({@link RouteResource}). */
    public static final String ROUTING_URL_PROPERTY = "carsharing.routing.url";
    /** The operator's web site's setting (CloudHostInterceptor.WEB, the pages the web view opens): its stand-in is {@link WebSite}. */
    public static final String WEB_URL_PROPERTY = "carsharing.web.url";

    private static StandInBackend running;

    private final HttpServer server;
    private final List<Resource> resources = new CopyOnWriteArrayList<>();
    public final BackendState state = BackendState.get();

    private StandInBackend() throws IOException
    {
        server = HttpServer.create( new InetSocketAddress( InetAddress.getLoopbackAddress(), 0 ), 0 );
        server.createContext( "/", this::dispatch );
        server.setExecutor( Executors.newFixedThreadPool( 4, r -> {
            Thread t = new Thread( r, "stand-in-backend" );
            t.setDaemon( true );
            return t;
        } ) );
        add( new AccountResource( state ) );
        add( new AppConfigurationResource( state ) );
        add( new RegistrationResource( state ) );
        add( new LoginResource( state ) );
        add( new MapResource( state ) );
        add( new RentalResource( state ) );
        add( new RideResource( state ) );
        add( new PaymentsResource( state ) );
        add( new SdkResource( state ) );
        add( new StaffResource( state ) );
        add( new OthersResource( state ) );
        add( new RouteResource() );
        add( new BusinessReservationResource( state ) );
        server.start();
    }

    /** Starts the backend once per JVM (later calls return the running one) and points the app at it. */
    public static synchronized StandInBackend start()
    {
        if( running == null )
            try
            {
                running = new StandInBackend();
            }
            catch( IOException e )
            {
                throw new IllegalStateException( "stand-in backend did not start", e );
            }
        System.setProperty( WEB_URL_PROPERTY, WebSite.start( running.state ) );
        System.setProperty( BASE_URL_PROPERTY, running.url() );
        System.setProperty( SDK_URL_PROPERTY, running.url() + "/" );
        System.setProperty( CLOUD_URL_PROPERTY, running.url() );
        System.setProperty( ROUTING_URL_PROPERTY, running.url() );
        return running;
    }

    public String url()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public int port()
    {
        return server.getAddress().getPort();
    }

    /** Adds a family of endpoints; a later family answers before an earlier one on the same path. */
    public void add( Resource resource )
    {
        resources.add( 0, resource );
    }

    public static synchronized void stop()
    {
        if( running != null )
        {
            running.server.stop( 0 );
            running = null;
            System.clearProperty( BASE_URL_PROPERTY );
            System.clearProperty( SDK_URL_PROPERTY );
        }
    }

    private void dispatch( HttpExchange exchange ) throws IOException
    {
        Call call = new Call( exchange, state );
        if( call.account != null )
            state.seen( call.account, call.token, call.deviceToken, call.deviceName, call.appVersion );
        Reply reply = null;
        try
        {
            for( Resource resource : resources )
            {
                reply = resource.answer( call );
                if( reply != null )
                    break;
            }
            if( reply == null )
                reply = Reply.error( 404, "NOT_FOUND", "No stand-in for " + call.method + " " + call.path );
        }
        catch( RuntimeException e )
        {
            reply = Reply.error( 500, "STAND_IN_ERROR", String.valueOf( e ) );
        }
        state.log( call.method + " " + call.path + ( call.query.isEmpty() ? "" : "?" + call.rawQuery ) + " -> " + reply.status );
        byte[] body = reply.bytes != null ? reply.bytes : reply.body == null ? new byte[0] : reply.body.getBytes( StandardCharsets.UTF_8 );
        exchange.getResponseHeaders().set( "Content-Type", "application/json; charset=utf-8" );
        if( reply.contentType != null )
            exchange.getResponseHeaders().set( "Content-Type", reply.contentType );
        if( reply.location != null )
            exchange.getResponseHeaders().set( "Location", reply.location );
        exchange.sendResponseHeaders( reply.status, body.length == 0 ? -1 : body.length );
        if( body.length > 0 )
            try( OutputStream out = exchange.getResponseBody() )
            {
                out.write( body );
            }
        exchange.close();
    }
}
