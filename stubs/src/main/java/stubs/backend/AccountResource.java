package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user's account (AccountService): user state and user info, shaped like the app's
 * UserState/UserDetails and User (pl/calnenex/carsharing/data/api/account).
 */
final class AccountResource implements Resource
{
    private final BackendState state;

    AccountResource( BackendState state )
    {
        this.state = state;
    }

    @Override
    public Reply answer( Call call )
    {
        if( call.is( "GET", "/eaw-api-fetcher/user/state" ) )
            return call.account == null ? Reply.unauthorized() : Reply.json( userState( call.account ) );
        if( call.is( "GET", "/eaw-rest-api/user/info" ) )
            return call.account == null ? Reply.unauthorized() : Reply.json( userInfo( call.account ) );
        return null;
    }

    static Map<String, Object> userState( BackendState.Account a )
    {
        Map<String, Object> details = new LinkedHashMap<>();
        details.put( "talsaLor", 0.0 );
        details.put( "email", a.email );
        details.put( "firstName", a.firstName );
        details.put( "lastName", a.lastName );
        details.put( "phoneNo", a.phoneNo );
        Map<String, Object> contexts = new LinkedHashMap<>();
        contexts.put( "contexts", contexts( a ) );
        contexts.put( "subjectId", a.userId );
        details.put( "userContexts", contexts );
        details.put( "userId", a.userId );
        details.put( "userStatus", a.userStatus );
        details.put( "userProfiles", new ArrayList<>() );
        details.put( "userType", a.userType );
        details.put( "deviceVerified", true );

        Map<String, Object> userState = new LinkedHashMap<>();
        userState.put( "accountCompleted", a.firstName != null && a.lastName != null && a.phoneNo != null );
        userState.put( "arrivalDeclarationExists", false );
        userState.put( "carAvailable", true );
        userState.put( "customZoneRequired", false );
        userState.put( "hasRental", a.hasRental );
        userState.put( "hasReservation", a.hasReservation );
        userState.put( "hubEnabled", false );
        userState.put( "notEvaluatedReservationExists", false );
        userState.put( "notReadedNewnessExists", false );
        userState.put( "prosumerProgramMember", false );
        userState.put( "radarExists", false );
        userState.put( "scooterZoneAvailable", false );
        userState.put( "userDetails", details );
        userState.put( "privateProfileConnected", false );
        userState.put( "profileSwitchEnabled", false );
        return userState;
    }

    static Map<String, Object> userInfo( BackendState.Account a )
    {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put( "email", a.email );
        user.put( "firstName", a.firstName );
        user.put( "lastName", a.lastName );
        user.put( "userType", "NORMAL_USER" );
        user.put( "phoneNo", a.phoneNo );
        user.put( "userStatus", a.userStatus );
        user.put( "driver", "DRIVER".equals( a.userType ) );
        user.put( "scooterDriver", "SCOOTER_DRIVER".equals( a.userType ) );
        user.put( "marketingAgreement01", a.marketingAgreement01 );
        user.put( "marketingAgreement02", a.marketingAgreement02 );
        user.put( "marketingAgreement03", a.marketingAgreement03 );
        user.put( "inProsumerProgram", false );
        Map<String, Object> context = new LinkedHashMap<>();
        context.put( "baseSubjectId", a.userId );
        context.put( "contexts", contexts( a ) );
        context.put( "selectedSubjectId", a.userId );
        user.put( "userContext", context );
        user.put( "businessTripEnabled", false );
        user.put( "hubEnabled", false );
        return user;
    }

    private static List<Object> contexts( BackendState.Account a )
    {
        Map<String, Object> physical = new LinkedHashMap<>();
        physical.put( "name", ( a.firstName == null ? "" : a.firstName ) + " " + ( a.lastName == null ? "" : a.lastName ) );
        physical.put( "subjectId", a.userId );
        physical.put( "subjectType", "PHYSICAL" );
        List<Object> list = new ArrayList<>();
        list.add( physical );
        return list;
    }
}
