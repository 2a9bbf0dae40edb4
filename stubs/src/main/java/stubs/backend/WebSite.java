/* Stand-in for the operator's backend (not reachable here): the operator's web site. */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the operator's web site (the pages the app's strings name on https://carsharing.example:
 * price_list_url, help_url, know_how_url and the regulations), which the app opens in its web view.
 * Plain HTML pages: the price list lists the price lists the stand-in backend holds in
 * {@link BackendState} (its car models' packages and the paid reservation), the other pages a title
 * and a short placeholder text. Started with the backend, once per JVM, on a free port of 127.0.0.1,
 * where the setting {@value StandInBackend#WEB_URL_PROPERTY} points the app's web view.
 */
final class WebSite
{
    /** The text pages: path, then title and text. */
    private static final Map<String, String[]> PAGES = Map.of(
                "/help", new String[]{ "Help", "Answers to common questions about renting, paying and parking." },
                "/know-how", new String[]{ "Know-how", "How to find, open, drive and park a car." },
                "/regulations/mobile", new String[]{ "Regulations", "The terms of using the service and the mobile app." },
                "/regulations/payment", new String[]{ "Payment regulations", "The terms of payments and pre-authorisations." },
                "/regulations/rodo", new String[]{ "Personal data", "How the operator processes personal data." },
                "/regulations/pro", new String[]{ "Pro programme regulations", "The terms of the pro programme's paid jobs." } );

    private static HttpServer server;

    /** Starts the site (once) and gives its address. */
    static synchronized String start( BackendState state )
    {
        if( server == null )
        {
            try
            {
                server = HttpServer.create( new InetSocketAddress( InetAddress.getLoopbackAddress(), 0 ), 0 );
            }
            catch( IOException e )
            {
                throw new IllegalStateException( "stand-in web site did not start", e );
            }
            server.createContext( "/", exchange -> serve( exchange, state ) );
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void serve( HttpExchange exchange, BackendState state ) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        String[] page = PAGES.get( path );
        String html = path.equals( "/price-list" ) ? priceList( state ) : page == null ? null : page( page[0], "<p>" + page[1] + "</p>" );
        int status = html == null ? 404 : 200;
        if( html == null )
            html = page( "Not found", "<p>No page " + path + "</p>" );
        state.log( "web site: " + exchange.getRequestMethod() + " " + path + " -> " + status );
        byte[] body = html.getBytes( StandardCharsets.UTF_8 );
        exchange.getResponseHeaders().set( "Content-Type", "text/html; charset=utf-8" );
        exchange.sendResponseHeaders( status, body.length );
        try( OutputStream out = exchange.getResponseBody() )
        {
            out.write( body );
        }
        exchange.close();
    }

    /** Each car model's packages with their prices, as the map's price lists give them, and the paid reservation. */
    private static String priceList( BackendState state )
    {
        StringBuilder rows = new StringBuilder();
        synchronized( state )
        {
            for( BackendState.Model m : state.models )
            {
                rows.append( "<h2>" ).append( m.name ).append( "</h2><ul>" );
                for( String type : new String[]{ "STANDARD", "DAY" } )
                    rows.append( String.format( Locale.ROOT, "<li>%s: start %.2f PLN, %.2f PLN/km, driving %.2f PLN/min, stop %.2f PLN/min</li>",
                                "DAY".equals( type ) ? "Day (24 h)" : "Standard", MapResource.startPrice( m, type ), m.km,
                                MapResource.drivingPrice( m, type ), MapResource.stopPrice( m, type ) ) );
                rows.append( "</ul>" );
            }
            rows.append( String.format( Locale.ROOT, "<p>Extended reservation: %.2f PLN for %d min</p>", state.holdPrice, state.holdMinutes ) );
        }
        return page( "Price list", rows.toString() );
    }

    private static String page( String title, String body )
    {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                    + body + "</body></html>";
    }
}
