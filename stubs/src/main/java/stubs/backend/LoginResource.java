/* Stand-in for the operator's backend (not reachable here): its log-in endpoints. */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Logging in (LoginService): the backend's own e-mail/password check, the check before moving an
 * account to Firebase, the access token for the bundled SDK, and the activation link.
 */
final class LoginResource implements Resource
{
    private final BackendState state;

    LoginResource( BackendState state )
    {
        this.state = state;
    }

    @Override
    public Reply answer( Call call )
    {
        if( call.is( "POST", "/eaw-rest-api/user/login/info" ) )
        {
            JsonObject body = call.json();
            BackendState.Account account = state.checkPassword( text( body, "email" ), text( body, "password" ) );
            if( account == null )
                return Reply.error( 401, "INVALID_CREDENTIALS", "Wrong e-mail or password" );
            state.seen( account, null, text( body, "deviceToken" ), call.deviceName, call.appVersion );
            return Reply.json( AccountResource.userInfo( account ) );
        }
        if( call.is( "POST", "/eaw-rest-api/user/login/migrate/info" ) )
        {
            JsonObject body = call.json();
            BackendState.Account account = state.checkPassword( text( body, "email" ), text( body, "password" ) );
            if( account == null )
                return Reply.error( 401, "INVALID_CREDENTIALS", "Wrong e-mail or password" );
            return Reply.json( Map.of( "userType", account.companyName != null ? "COMPANY_USER" : "NORMAL_USER" ) );
        }
        if( call.is( "POST", "/eaw-rest-api/user/auth/ixlera" ) )
        {
            if( call.account == null )
                return Reply.unauthorized();
            String token = "sdk." + call.account.userId + "." + UUID.randomUUID();
            synchronized( state )
            {
                state.sdkTokens.put( token, call.account.userId );
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "accessToken", token );
            reply.put( "userId", String.valueOf( call.account.userId ) );
            return Reply.json( reply );
        }
        if( call.is( "POST", "/eaw-rest-api/user/activate/begin" ) )
            return state.account( text( call.json(), "email" ) ) == null
                        ? Reply.error( 404, "USER_NOT_FOUND", "No account with this e-mail" ) : Reply.noContent();
        if( call.is( "POST", "/eaw-rest-api/user/password/begin" ) )
        {
            // The reset link goes by e-mail to a known account; an unknown e-mail gets the same
            // answer, so the call tells nobody which e-mails have accounts.
            BackendState.Account account = state.account( text( call.json(), "email" ) );
            if( account != null )
                account.passwordResetCode = UUID.randomUUID().toString();
            return Reply.noContent();
        }
        return null;
    }

    static String text( JsonObject body, String key )
    {
        JsonElement e = body.get( key );
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
