package stubs.backend;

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
 * The stand-in backend's in-memory state: accounts (created by registration), the sessions the
 * stand-in Firebase Auth signs in (its ID tokens), and the app configuration data. One per JVM,
 * shared by the server and the Firebase Auth stand-in.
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
        public final String email;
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

        Account( int userId, String email, String password )
        {
            this.userId = userId;
            this.email = email;
            this.password = password;
        }
    }

    private final AtomicInteger ids = new AtomicInteger( 1000 );
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final List<String> log = Collections.synchronizedList( new ArrayList<>() );

    /** Timestamps of the cached configuration sets (CacheValidity); a change bumps one. */
    public final Map<String, LocalDateTime> cacheValidity = new LinkedHashMap<>();
    /** Zones, map item types and shapes as the app configuration calls list them. */
    public final List<Object> carZones = new ArrayList<>();
    public final List<Object> scooterZones = new ArrayList<>();
    public final List<Object> relocationZones = new ArrayList<>();
    public final List<Object> mapItemTypes = new ArrayList<>();
    public final List<Object> shapes = new ArrayList<>();

    private BackendState()
    {
        LocalDateTime start = LocalDateTime.now().withNano( 0 );
        for( String set : new String[]{ "carModel", "mapItem", "mapItemType", "shape", "zone" } )
            cacheValidity.put( set, start );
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
