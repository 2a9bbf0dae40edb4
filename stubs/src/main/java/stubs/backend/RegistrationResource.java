/* Stand-in for the operator's backend (not reachable here): its registration endpoint. */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Registration (RegistrationService): the account it creates is the one the stand-in Firebase Auth
 * signs in with the same e-mail and password; registered with profile connection by a signed-in
 * account, it is that account's connected private profile.
 */
final class RegistrationResource implements Resource
{
    private final BackendState state;

    RegistrationResource( BackendState state )
    {
        this.state = state;
    }

    @Override
    public Reply answer( Call call )
    {
        if( call.is( "POST", "/eaw-rest-api/user/registration/intro" )
                    || call.is( "POST", "/eaw-rest-api/user/registration/intro/profileConnection" ) )
        {
            JsonObject body = call.json();
            String email = text( body, "email" );
            String password = text( body, "password" );
            if( email == null || email.isBlank() || password == null || password.isEmpty() )
                return Reply.error( 400, "INVALID_DATA", "E-mail and password are required" );
            BackendState.Account account = state.register( email, password, text( body, "firstName" ), text( body, "lastName" ) );
            if( account == null )
                return Reply.error( 409, "REGISTRATION_DATA_NOT_UNIQUE_EMAIL", "An account with this e-mail exists" );
            account.phoneNo = text( body, "phoneNo" );
            account.marketingAgreement01 = flag( body, "marketingAgreement01" );
            account.marketingAgreement02 = flag( body, "marketingAgreement02" );
            account.marketingAgreement03 = flag( body, "marketingAgreement03" );
            // Registered from a signed-in company account's profile switch: the new private
            // profile is connected to it.
            if( call.path.endsWith( "/profileConnection" ) && call.account != null )
                call.account.connectedEmail = account.email;
            return Reply.noContent();
        }
        return null;
    }

    private static String text( JsonObject body, String key )
    {
        JsonElement e = body.get( key );
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean flag( JsonObject body, String key )
    {
        JsonElement e = body.get( key );
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
