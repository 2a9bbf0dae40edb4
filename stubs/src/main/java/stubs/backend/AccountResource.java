/* Stand-in for the operator's backend (not reachable here): its account endpoints. */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The signed-in user's account (AccountService, DevicesService): user state and user info, shaped
 * like the app's UserState/UserDetails and User (pl/calnenex/carsharing/data/api/account), and the
 * calls that change them: profile and documents, e-mail/phone changes and two-factor by code (the
 * code waits in the account: pendingCode, mfaCode, smsCode, connectionCode), consents, the
 * company profile, profile connection, deletion declaration and signed-in devices. The web
 * identity check (strategy WEB) has its own page, where the user confirms it.
 */
final class AccountResource implements Resource
{
    /**
     * Prefix of most account paths. Calls outside it are passed over, except the fetcher's
     * user-state call and the news call.
     */
    private static final String USER = "/eaw-rest-api/user";
    /** The web identity check's own page (the provider's, a real backend sends the web view there). */
    private static final String IDENTITY_CHECK = "/identity-check/";
    /** Where the identity check sends the web view when it is done: the page the app's web client takes as the flow's end. */
    private static final String IDENTITY_CHECK_DONE = "https://carsharing.example/o-nas/jak-to-dziala/";

    /**
     * Every account read and change in answer, and each identity-check page, runs synchronized on
     * this object, so a handler's check-then-change steps are not interleaved with another call's.
     */
    private final BackendState state;
    /** The identity checks opened by the web strategy, by their page's code. */
    private final Map<String, BackendState.Account> identityChecks = new HashMap<>();

    AccountResource( BackendState state )
    {
        this.state = state;
    }

    /**
     * Returns null for a call this resource does not answer. The order of the checks below decides
     * which calls it claims and which calls get 401 before any handler runs.
     */
    @Override
    public Reply answer( Call call )
    {
        // Identity-check pages are matched before the session checks because the web view reaches
        // them without authorization. The code in the path alone finds the account.
        if( call.path.startsWith( IDENTITY_CHECK ) )
            synchronized( state )
            {
                return identityCheck( call );
            }
        // Anything outside the user paths, the user-state call and the news call belongs
        // elsewhere.
        if( !call.path.startsWith( USER ) && !call.path.equals( "/eaw-api-fetcher/user/state" ) && !call.path.equals( "/eaw-rest-api/newness" ) )
            return null;
        // Login info, migration info, registration, activation and password-reset begin calls come
        // before sign-in. They are given up here, ahead of the account check, so this class never
        // answers them with 401.
        if( call.is( "POST", "/eaw-rest-api/user/login/info" ) || call.is( "POST", "/eaw-rest-api/user/login/migrate/info" )
                    || call.path.startsWith( "/eaw-rest-api/user/registration" ) || call.is( "POST", "/eaw-rest-api/user/activate/begin" )
                    || call.is( "POST", "/eaw-rest-api/user/password/begin" ) )
            return null;
        // The account the call's session resolved to. Null means the call carries no usable
        // session.
        BackendState.Account a = call.account;
        // Without an account, only a GET of the user state is answered, and it gets the guest
        // shape.
        if( a == null && call.is( "GET", "/eaw-api-fetcher/user/state" ) )
            return Reply.json( guestState() );
        // Every other call that reached this point is refused with 401.
        if( a == null )
            return call.path.startsWith( USER ) || call.path.startsWith( "/eaw-api-fetcher/user" ) || call.path.equals( "/eaw-rest-api/newness" )
                        ? Reply.unauthorized() : null;
        // The body is parsed only when it looks like a JSON object. An empty body, or a bare JSON
        // string such as the SMS code, reaches the handlers as an empty object, so the handlers'
        // body is never null.
        synchronized( state )
        {
            return answer( call, a, call.body.trim().startsWith( "{" ) ? call.json() : new JsonObject() );
        }
    }

    /**
     * Tries method and path pairs in order, and the first match answers. A path claimed above that
     * no branch matches falls through to null at the end.
     */
    private Reply answer( Call call, BackendState.Account a, JsonObject body )
    {
        if( call.is( "GET", "/eaw-api-fetcher/user/state" ) )
            return Reply.json( userState( a ) );
        if( call.is( "GET", USER + "/info" ) )
            return Reply.json( userInfo( a ) );
        // An account with no phone gets an empty string, not null.
        if( call.is( "GET", USER + "/phone-number" ) )
            return Reply.json( Map.of( "phoneNumber", a.phoneNo == null ? "" : a.phoneNo ) );
        if( call.is( "GET", USER + "/contexts" ) )
            return Reply.json( userContext( a ) );
        if( call.is( "PATCH", USER + "/contexts" ) )
        {
            // The chosen subject must be the user's own id or, when a company profile exists, its
            // business id. For example, with userId 5 and businessId 9, both 5 and 9 are accepted
            // and 7 gives 400. businessId 0 means no company, so the second test never lets 0
            // through.
            int id = body.get( "preferredSubjectId" ).getAsInt();
            if( id != a.userId && ( a.businessId == 0 || id != a.businessId ) )
                return Reply.error( 400, "SUBJECT_NOT_FOUND", "No such profile" );
            a.selectedSubjectId = id;
            return Reply.noContent();
        }
        if( call.is( "GET", "/eaw-rest-api/newness" ) )
        {
            // The unread news, which are read once given.
            List<Map<String, Object>> unread = new ArrayList<>();
            for( Map<String, Object> item : state.news )
                if( !a.readNews.contains( item.get( "id" ) ) )
                    unread.add( item );
            // Items are marked read only after the unread list is built, so this reply still holds
            // them all. An immediate second call gets an empty list.
            for( Map<String, Object> item : unread )
                a.readNews.add( item.get( "id" ) );
            return Reply.json( Map.of( "news", unread ) );
        }

        // Profile and documents.
        if( call.is( "POST", USER ) || call.is( "POST", USER + "/v2/subject" ) || call.is( "POST", USER + "/subject" ) )
        {
            // text keeps the stored value when a key is missing or JSON null, so a partial body
            // changes only the fields it carries. An empty string still overwrites.
            a.street = text( body, "street", a.street );
            a.streetNo = text( body, "streetNo", a.streetNo );
            a.flatNo = text( body, "flatNo", a.flatNo );
            a.city = text( body, "city", a.city );
            a.postCode = text( body, "postCode", a.postCode );
            a.country = text( body, "country", a.country );
            a.phoneNo = text( body, "phoneNo", a.phoneNo );
            // Only the plain subject path also carries the driving data. The root and v2 paths
            // change the address and phone only.
            if( call.is( "POST", USER + "/subject" ) )
                drivingData( a, body );
            return Reply.noContent();
        }
        if( call.is( "POST", USER + "/v2/driving-data" ) )
        {
            drivingData( a, body );
            return Reply.noContent();
        }
        if( call.is( "POST", USER + "/license" ) )
        {
            // The |= means a recorded photo is never unset by a later call without one.
            a.drivingLicensePhotoProvided |= text( body, "drivingLicensePhoto", null ) != null;
            return Reply.noContent();
        }

        // E-mail and phone changes: step-1 sends a code, step-2 applies the change for it.
        if( call.is( "POST", USER + "/email/step-1" ) || call.is( "POST", USER + "/phone/step-1" ) )
        {
            // The path alone tells an e-mail change from a phone change. The body key is chosen
            // from it.
            boolean email = call.path.contains( "/email/" );
            String value = text( body, email ? "email" : "phoneNo", null );
            if( value == null || value.isBlank() )
                return Reply.error( 400, "INVALID_DATA", "A new value is required" );
            // An address already used by any account, this one included, is refused here. Step 2
            // checks again through changeEmail, because another account could take it between the
            // steps.
            if( email && state.account( value ) != null )
                return Reply.error( 409, "REGISTRATION_DATA_NOT_UNIQUE_EMAIL", "An account with this e-mail exists" );
            // A new step 1 replaces any pending change of either kind together with its code, so
            // only the latest code works.
            a.pendingEmail = email ? value : null;
            a.pendingPhone = email ? null : value;
            a.pendingCode = BackendState.code();
            // The code is sent to the new address or number, not to the current one.
            state.sent( value, a.pendingCode );
            return Reply.noContent();
        }
        if( call.is( "POST", USER + "/email/step-2" ) || call.is( "POST", USER + "/phone/step-2" ) )
        {
            boolean email = call.path.contains( "/email/" );
            // The code must match and the pending value must be of the path's kind. A code from an
            // e-mail step 1 fails at the phone step 2, because pendingPhone is null then.
            if( a.pendingCode == null || ( email ? a.pendingEmail : a.pendingPhone ) == null
                        || !a.pendingCode.equals( text( body, "verificationCode", null ) ) )
                return Reply.error( 400, "INVALID_CODE", "Wrong or expired code" );
            if( email && !state.changeEmail( a, a.pendingEmail ) )
                return Reply.error( 409, "REGISTRATION_DATA_NOT_UNIQUE_EMAIL", "An account with this e-mail exists" );
            if( !email )
                a.phoneNo = a.pendingPhone;
            // All pending fields clear together, so each code works once.
            a.pendingEmail = a.pendingPhone = a.pendingCode = null;
            return Reply.noContent();
        }

        // Two-factor: the same step paths switch it on (POST) or off (DELETE).
        if( call.is( "GET", USER + "/mfa" ) )
            return Reply.json( Map.of( "multiFactorEnabled", a.mfaEnabled ) );
        if( call.is( "POST", USER + "/mfa/step-1" ) || call.is( "DELETE", USER + "/mfa/step-1" ) )
        {
            // POST while already on, or DELETE while already off, gets 409. For example,
            // mfaEnabled false with DELETE gives false == false and is refused.
            if( a.mfaEnabled == call.method.equals( "POST" ) )
                return Reply.error( 409, "MFA_ALREADY_SET", a.mfaEnabled ? "Two-factor is on" : "Two-factor is off" );
            // Switching on and switching off both need a code. Each step 1 replaces the waiting
            // one and sends it to the account's current phone.
            a.mfaCode = BackendState.code();
            state.sent( a.phoneNo, a.mfaCode );
            return Reply.noContent();
        }
        if( call.is( "POST", USER + "/mfa/step-2" ) || call.is( "DELETE", USER + "/mfa/step-2" ) )
        {
            // The code comes from the query string, not the body.
            String code = call.query.get( "code" );
            // The app sends the code as an Int: leading zeros are gone.
            if( a.mfaCode == null || code == null || !code.matches( "\\d+" ) || Integer.parseInt( code ) != Integer.parseInt( a.mfaCode ) )
                return Reply.error( 400, "INVALID_CODE", "Wrong or expired code" );
            a.mfaEnabled = call.method.equals( "POST" );
            // Cleared after use, so the same code cannot switch the state twice.
            a.mfaCode = null;
            return Reply.noContent();
        }

        // Identity verification.
        if( call.is( "GET", USER + "/account-verification" ) )
            return Reply.json( accountVerification( a ) );
        if( call.is( "GET", USER + "/verification_status" ) )
            return Reply.json( verificationState( a ) );
        if( call.is( "GET", USER + "/verification/strategies" ) )
        {
            List<Object> strategies = new ArrayList<>();
            // Every strategy is offered with webViewEnabled true.
            strategies.add( strategy( "Bank transfer of 1 zł from your own account", "TRANSFER", true ) );
            strategies.add( strategy( "Identity check on the web", "WEB", true ) );
            // The selfie check's page is the same web identity check (its outside service is not rebuilt).
            strategies.add( strategy( "Selfie identity check", "AUTHOLOGIC_SELFIE", true ) );
            return Reply.json( Map.of( "strategies", strategies ) );
        }
        if( call.is( "POST", USER + "/verification/strategies" ) )
        {
            // The chosen strategy is read from the query parameter STRATEGY, not from the body.
            String strategy = call.query.get( "STRATEGY" );
            if( strategy == null || !List.of( "TRANSFER", "WEB", "AUTHOLOGIC_SELFIE" ).contains( strategy ) )
                return Reply.error( 400, "INVALID_STRATEGY", "No such verification strategy" );
            a.verificationStrategy = strategy;
            // An account that is already VERIFIED keeps that status when it picks a strategy
            // again. Otherwise it waits as VERIFYING until its identity page is confirmed.
            if( !"VERIFIED".equals( a.verificationStatus ) )
                a.verificationStatus = "VERIFYING";
            return Reply.noContent();
        }
        if( call.is( "GET", USER + "/verification/strategy" ) )
        {
            // The web flow the app opens goes on to the strategy's own page (the web identity check,
            // the bank transfer), where the user confirms.
            a.verificationStrategy = call.query.getOrDefault( "STRATEGY", a.verificationStrategy );
            // Each visit opens a fresh page code. Earlier codes stay in identityChecks until their
            // own page is confirmed.
            String code = UUID.randomUUID().toString();
            identityChecks.put( code, a );
            // The location is built from the base URL system property. Without that property it is
            // a bare path.
            return Reply.redirect( System.getProperty( StandInBackend.BASE_URL_PROPERTY, "" ) + IDENTITY_CHECK + code );
        }

        // Consents.
        if( call.is( "GET", USER + "/agreements" ) )
        {
            Map<String, Object> agreement = new LinkedHashMap<>();
            agreement.put( "marketingAgreement01", a.marketingAgreement01 );
            agreement.put( "marketingAgreement02", a.marketingAgreement02 );
            agreement.put( "marketingAgreement03", a.marketingAgreement03 );
            return Reply.json( Map.of( "userMarketingAgreement", agreement ) );
        }
        if( call.is( "PATCH", USER + "/agreements" ) )
        {
            // A consent key missing from the body keeps its current value.
            a.marketingAgreement01 = flag( body, "marketingAgreement01", a.marketingAgreement01 );
            a.marketingAgreement02 = flag( body, "marketingAgreement02", a.marketingAgreement02 );
            a.marketingAgreement03 = flag( body, "marketingAgreement03", a.marketingAgreement03 );
            return Reply.noContent();
        }

        // Deletion declaration.
        if( call.is( "GET", USER + "/delete-declaration" ) )
        {
            Map<String, Object> declaration = new LinkedHashMap<>();
            // The date and the active flag both come from deactivationDate. Null means no
            // declaration.
            declaration.put( "userDeactivationDate", a.deactivationDate == null ? null : BackendState.format( a.deactivationDate ) );
            declaration.put( "activeDeclaration", a.deactivationDate != null );
            return Reply.json( declaration );
        }
        if( call.is( "POST", USER + "/delete-declaration" ) )
        {
            // A declaration is refused while the account has an open reservation.
            if( state.openReservation( a ) != null )
                return Reply.error( 409, "RESERVATION_EXISTS", "End the reservation first" );
            // Deactivation is set thirty days from now, in whole seconds. A second POST moves the
            // date forward again.
            a.deactivationDate = LocalDateTime.now().withNano( 0 ).plusDays( 30 );
            return Reply.noContent();
        }
        if( call.is( "DELETE", USER + "/delete-declaration" ) )
        {
            // Withdrawing needs no checks and may be repeated.
            a.deactivationDate = null;
            return Reply.noContent();
        }

        // Company profile.
        if( call.is( "POST", USER + "/business" ) )
        {
            // Only one company profile per account. businessId 0 means none.
            if( a.businessId != 0 )
                return Reply.error( 409, "BUSINESS_EXISTS", "A company profile exists" );
            // Only name and nip are required. The invoice street joins street and building number,
            // and a missing part becomes empty before the trim. For example, street Main with no
            // building number gives "Main".
            if( text( body, "name", null ) == null || text( body, "nip", null ) == null )
                return Reply.error( 400, "INVALID_DATA", "Company name and tax id are required" );
            // The company gets a fresh id from the shared counter. That id also lists it as the
            // BUSINESS subject in contexts and lets the contexts PATCH select it.
            a.businessId = state.nextId();
            a.companyName = text( body, "name", null );
            a.companyNip = text( body, "nip", null );
            // Invoice name and tax id start as copies of the company's. The invoice e-mail starts
            // as the account's own e-mail.
            a.invoiceName = a.companyName;
            a.invoiceNip = a.companyNip;
            a.invoiceStreet = ( text( body, "street", "" ) + " " + text( body, "buildingNumber", "" ) ).trim();
            a.invoicePostCode = text( body, "postCode", null );
            a.invoiceCity = text( body, "city", null );
            a.companyEmail = a.email;
            return Reply.noContent();
        }
        if( call.is( "PATCH", USER + "/business" ) )
        {
            if( a.businessId == 0 )
                return Reply.error( 404, "BUSINESS_NOT_FOUND", "No company profile" );
            // Only the invoice e-mail can be changed this way, and a missing key keeps it.
            a.companyEmail = text( body, "email", a.companyEmail );
            return Reply.noContent();
        }
        if( call.is( "GET", USER + "/business/invoice-email" ) )
            return a.businessId == 0 ? Reply.error( 404, "BUSINESS_NOT_FOUND", "No company profile" )
                        : Reply.json( Map.of( "email", a.companyEmail ) );

        // Connecting a private profile to this one.
        if( call.is( "POST", USER + "/profile/connection/begin" ) )
        {
            String email = text( body, "emailToConnect", null );
            // The e-mail must name an existing account other than this one.
            if( state.account( email ) == null || state.account( email ) == a )
                return Reply.error( 404, "USER_NOT_FOUND", "No other account with this e-mail" );
            a.connectionEmail = email;
            // The code waits only in the account until the complete call. Nothing is passed to
            // sent here.
            a.connectionCode = BackendState.code();
            return Reply.noContent();
        }
        if( call.is( "POST", USER + "/profile/connection/complete" ) )
        {
            if( a.connectionCode == null || !a.connectionCode.equals( text( body, "code", null ) ) )
                return Reply.error( 400, "INVALID_CODE", "Wrong or expired code" );
            // Completing links the e-mail given at begin. The pending pair is then cleared, so the
            // code works once.
            a.connectedEmail = a.connectionEmail;
            a.connectionEmail = a.connectionCode = null;
            return Reply.noContent();
        }
        if( call.is( "POST", USER + "/profile/disconnect" ) )
        {
            String email = text( body, "emailToDisconnect", null );
            // Compared case-insensitively with the one stored link. A missing e-mail never
            // matches.
            if( a.connectedEmail == null || !a.connectedEmail.equalsIgnoreCase( email ) )
                return Reply.error( 404, "PROFILE_NOT_CONNECTED", "No such connected profile" );
            a.connectedEmail = null;
            return Reply.noContent();
        }
        if( call.is( "POST", USER + "/connect" ) )
        {
            // Connecting this way proves the other account by its password instead of a code. A
            // missing password is checked as an empty string.
            BackendState.Account other = state.checkPassword( text( body, "email", null ), text( body, "password", "" ) );
            if( other == null || other == a )
                return Reply.error( 401, "INVALID_CREDENTIALS", "Wrong e-mail or password" );
            // The other account's stored e-mail is kept, not the spelling that was typed.
            a.connectedEmail = other.email;
            return Reply.noContent();
        }
        if( call.is( "POST", USER + "/disconnect" ) )
        {
            a.connectedEmail = null;
            return Reply.noContent();
        }

        // Devices.
        if( call.path.startsWith( USER + "/logged-devices" ) && call.method.equals( "GET" ) )
        {
            // A token after /logged-devices/ marks the current device. Without one, the caller's
            // own device token does. For example, /eaw-rest-api/user/logged-devices/abc marks the
            // device whose token is abc.
            String current = call.path.length() > ( USER + "/logged-devices/" ).length()
                        ? call.path.substring( ( USER + "/logged-devices/" ).length() ) : call.deviceToken;
            List<Object> devices = new ArrayList<>();
            for( BackendState.Device d : a.devices.values() )
            {
                Map<String, Object> device = new LinkedHashMap<>();
                device.put( "appVersion", d.appVersion );
                // City and country are always null here.
                device.put( "city", null );
                device.put( "country", null );
                device.put( "deviceName", d.deviceName );
                device.put( "deviceToken", d.deviceToken );
                device.put( "id", d.id );
                device.put( "isCurrentDevice", d.deviceToken.equals( current ) );
                device.put( "lastActivity", BackendState.format( d.lastActivity ) );
                devices.add( device );
            }
            return Reply.json( Map.of( "userDevices", devices ) );
        }
        if( call.is( "POST", USER + "/device_token/refresh" ) )
        {
            // The same device under its new push token.
            String now = text( body, "deviceToken", null );
            if( now == null || now.isEmpty() )
                return Reply.error( 400, "INVALID_DATA", "A device token is required" );
            // The old entry is removed by its token. When there is none, the device counts as new,
            // with a fresh id and the call's device name and app version.
            BackendState.Device old = a.devices.remove( text( body, "oldDeviceToken", "" ) );
            BackendState.Device device = new BackendState.Device( old == null ? state.nextId() : old.id, now );
            device.deviceName = old == null ? call.deviceName : old.deviceName;
            device.appVersion = old == null ? ( call.appVersion == null ? "" : call.appVersion ) : old.appVersion;
            // Refreshing also counts as activity, truncated to whole seconds.
            device.lastActivity = LocalDateTime.now().withNano( 0 );
            // Devices are keyed by push token, so an entry already under the new token is
            // replaced.
            a.devices.put( now, device );
            return Reply.noContent();
        }
        if( call.is( "POST", USER + "/logout/all-devices" ) )
        {
            // The device to keep comes from the body, else from the call's own token. If neither
            // is set, an empty string is passed on.
            String kept = text( body, "deviceToken", call.deviceToken );
            state.logoutOtherDevices( a, kept == null ? "" : kept );
            return Reply.noContent();
        }
        if( call.is( "POST", "/eaw-rest-api/user-device/verification/sms" ) )
        {
            // The app posts the bare code: a JSON string.
            String code = call.body.isEmpty() ? null : JsonParser.parseString( call.body ).getAsString();
            // With no code waiting, any code, even none, verifies the device. With one waiting, it
            // must match exactly.
            if( a.smsCode != null && !a.smsCode.equals( code ) )
                return Reply.error( 400, "INVALID_CODE", "Wrong or expired code" );
            a.smsCode = null;
            a.deviceVerified = true;
            return Reply.noContent();
        }
        if( call.is( "POST", "/eaw-rest-api/user-device/verification/sms/resend" ) )
        {
            // A resend happens only for an unverified device. It replaces the waiting code and
            // sends the new one to the phone.
            if( !a.deviceVerified )
                state.sent( a.phoneNo, a.smsCode = BackendState.code() );
            return Reply.noContent();
        }
        // A claimed path that no branch matched is not answered.
        return null;
    }

    /**
     * Uses the same keep-if-missing rule as the profile fields. Any one of three photo keys marks
     * the licence photo as provided, and a later call never clears it.
     */
    private static void drivingData( BackendState.Account a, JsonObject body )
    {
        a.pesel = text( body, "pesel", a.pesel );
        a.birthDate = text( body, "birthDate", a.birthDate );
        a.idType = text( body, "idType", a.idType );
        a.idNo = text( body, "idNo", a.idNo );
        a.idExpirationDate = text( body, "idExpirationDate", a.idExpirationDate );
        a.licenseNo = text( body, "licenseNo", a.licenseNo );
        a.licenseSeries = text( body, "licenseSeries", a.licenseSeries );
        a.licenseCountry = text( body, "licenseCountry", a.licenseCountry );
        a.drivingLicensePhotoProvided |= text( body, "drivingLicensePhoto", null ) != null
                    || text( body, "frontPhotoId", null ) != null || text( body, "pdfFileId", null ) != null;
    }

    /**
     * A guest's state (the map asks for it without a session): user details of nobody (the app
     * reads userDetails, its profiles and contexts, as always there: no profile, no context, no
     * user id, a plain user type), nothing held, and no accountCompleted, which the app reads as
     * "nothing to complete".
     */
    static Map<String, Object> guestState()
    {
        // The key names match userState, so the app reads a guest and a signed-in user the same
        // way. subjectId 0 and userId 0 stand for no one.
        Map<String, Object> contexts = new LinkedHashMap<>();
        contexts.put( "contexts", new ArrayList<>() );
        contexts.put( "subjectId", 0 );
        Map<String, Object> details = new LinkedHashMap<>();
        details.put( "userContexts", contexts );
        details.put( "userId", 0 );
        details.put( "userStatus", "ACTIVE" );
        details.put( "userProfiles", new ArrayList<>() );
        details.put( "userType", "NORMAL" );
        details.put( "deviceVerified", false );
        Map<String, Object> userState = new LinkedHashMap<>();
        userState.put( "userDetails", details );
        userState.put( "carAvailable", true );
        userState.put( "hasRental", false );
        userState.put( "hasReservation", false );
        return userState;
    }

    /**
     * The state the app polls. Being static, it reads the shared lists through BackendState.get()
     * rather than this resource's field.
     */
    static Map<String, Object> userState( BackendState.Account a )
    {
        Map<String, Object> details = new LinkedHashMap<>();
        details.put( "talsaLor", OthersResource.ecoRating( BackendState.get(), a ) );
        details.put( "email", a.email );
        details.put( "firstName", a.firstName );
        details.put( "lastName", a.lastName );
        details.put( "flatNo", a.flatNo );
        details.put( "street", a.street );
        details.put( "streetNo", a.streetNo );
        details.put( "postCode", a.postCode );
        details.put( "city", a.city );
        details.put( "country", a.country );
        details.put( "phoneNo", a.phoneNo );
        details.put( "invitationCode", a.memberCode );
        Map<String, Object> contexts = new LinkedHashMap<>();
        contexts.put( "contexts", contexts( a ) );
        contexts.put( "subjectId", a.selectedSubjectId );
        details.put( "userContexts", contexts );
        details.put( "userId", a.userId );
        details.put( "userStatus", a.userStatus );
        details.put( "userProfiles", profiles( a ) );
        details.put( "userType", a.userType );
        details.put( "deviceVerified", a.deviceVerified );

        Map<String, Object> userState = new LinkedHashMap<>();
        // Needs both names and either a phone or a street. For example, first name, last name and
        // only a street give true.
        userState.put( "accountCompleted", a.firstName != null && a.lastName != null && ( a.phoneNo != null || a.street != null ) );
        userState.put( "arrivalDeclarationExists", false );
        userState.put( "carAvailable", true );
        // The scooter parkings' free spaces change as scooters come and go, which the cached zone
        // list can't hold: with a scooter zone the app asks the zone call for the map's zones.
        userState.put( "customZoneRequired", !BackendState.get().scooterZones.isEmpty() );
        userState.put( "hasRental", a.hasRental );
        userState.put( "hasReservation", a.hasReservation );
        userState.put( "hubEnabled", a.hubEnabled );
        // The account's planned reservations still to come (the map's badge count; the map opens them).
        long upcoming = BackendState.get().relocations.stream().filter( p -> a.email.equals( p.get( "email" ) ) && OthersResource.ACTIVE.contains( p.get( "status" ) ) ).count();
        // No upcoming planned reservation gives null rather than 0.
        userState.put( "upcomingVehicleRelocation", upcoming == 0 ? null : (int) upcoming );
        // The last ended ride left unrated since before the app's latest start: the map offers its summary to rate
        // (a ride just ended is rated in its closing dialog).
        BackendState.Reservation lastRide = RentalResource.lastRide( BackendState.get(), a );
        userState.put( "notEvaluatedReservationExists", lastRide != null && lastRide.tripEvaluation == null
                    && BackendState.get().appStarted != null && lastRide.endDate.isBefore( BackendState.get().appStarted ) );
        // True while any news item is unread. The news call marks them read.
        userState.put( "notReadedNewnessExists", BackendState.get().news.stream().anyMatch( item -> !a.readNews.contains( item.get( "id" ) ) ) );
        userState.put( "prosumerProgramMember", "JOINED".equals( a.prosumerStatus ) );
        userState.put( "radarExists", BackendState.get().radars.containsKey( a.email ) );
        userState.put( "scooterZoneAvailable", false );
        userState.put( "userDetails", details );
        userState.put( "privateProfileConnected", a.connectedEmail != null );
        // A company user's account switches too: its page connects (or registers) the private profile.
        userState.put( "profileSwitchEnabled", a.businessId != 0 || profiles( a ).size() > 1
                    || List.of( "BUSINESS", "COMPANY", "COMPANY_TRIPS" ).contains( a.userType ) );
        return userState;
    }

    static Map<String, Object> userInfo( BackendState.Account a )
    {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put( "email", a.email );
        user.put( "firstName", a.firstName );
        user.put( "lastName", a.lastName );
        // The type follows the selected subject. COMPANY_USER appears only while the business id
        // is selected, whereas the driver flags below read a.userType.
        user.put( "userType", a.businessId != 0 && a.selectedSubjectId == a.businessId ? "COMPANY_USER" : "NORMAL_USER" );
        user.put( "birthDate", a.birthDate );
        user.put( "street", a.street );
        user.put( "streetNo", a.streetNo );
        user.put( "flatNo", a.flatNo );
        user.put( "postCode", a.postCode );
        user.put( "city", a.city );
        user.put( "country", a.country );
        user.put( "phoneNo", a.phoneNo );
        user.put( "idType", a.idType );
        user.put( "pesel", a.pesel );
        user.put( "idNo", a.idNo );
        user.put( "idExpirationDate", a.idExpirationDate );
        user.put( "licenseNo", a.licenseNo );
        user.put( "licenseCountry", a.licenseCountry );
        // The card fields are left out entirely when the account has no card.
        BackendState.Card card = mainCard( a );
        if( card != null )
        {
            user.put( "cardSuffix", card.suffix );
            user.put( "cardExpirationDate", card.expirationDate );
            user.put( "cardType", card.type );
            user.put( "cardOwnerFirstName", card.ownerFirstName );
            user.put( "cardOwnerLastName", card.ownerLastName );
        }
        user.put( "userStatus", a.userStatus );
        user.put( "drivingLicesePhotoProvided", a.drivingLicensePhotoProvided );
        user.put( "verificationStatus", verificationState( a ) );
        user.put( "accountVerificationV3", accountVerification( a ) );
        user.put( "connectedUsers", new ArrayList<>() );
        user.put( "driver", "DRIVER".equals( a.userType ) );
        user.put( "scooterDriver", "SCOOTER_DRIVER".equals( a.userType ) );
        user.put( "marketingAgreement01", a.marketingAgreement01 );
        user.put( "marketingAgreement02", a.marketingAgreement02 );
        user.put( "marketingAgreement03", a.marketingAgreement03 );
        user.put( "inProsumerProgram", false );
        user.put( "userContext", userContext( a ) );
        user.put( "businessTripEnabled", false );
        user.put( "hubEnabled", a.hubEnabled );
        return user;
    }

    static BackendState.Card mainCard( BackendState.Account a )
    {
        // The card whose id equals mainCardId, else the first card, else null when there are none.
        // For example, mainCardId 7 with cards of ids 3 and 4 gives card 3.
        for( BackendState.Card card : a.cards )
            if( card.id == a.mainCardId )
                return card;
        return a.cards.isEmpty() ? null : a.cards.get( 0 );
    }

    static Map<String, Object> verificationState( BackendState.Account a )
    {
        Map<String, Object> verification = new LinkedHashMap<>();
        verification.put( "status", a.verificationStatus );
        verification.put( "transferUrl", null );
        // The token is derived from the user id, so it is the same on every call.
        verification.put( "token", "verify-" + a.userId );
        verification.put( "authologicUrl", null );
        return verification;
    }

    /** What the account still lacks, first gap first, for the profile and for renting a car. */
    static Map<String, Object> accountVerification( BackendState.Account a )
    {
        boolean subject = a.street != null && a.city != null && a.postCode != null;
        boolean driving = a.licenseNo != null;
        boolean photo = a.drivingLicensePhotoProvided;
        // Only an ACTIVE card counts as a payment card.
        boolean card = a.cards.stream().anyMatch( c -> "ACTIVE".equals( c.status ) );
        boolean verified = "VERIFIED".equals( a.verificationStatus );
        // action and carAction walk the gaps in different orders. For example, with address,
        // licence number and photo present, status VERIFYING and no card, action is VERIFY_ACCOUNT
        // while carAction is WAITING_FOR_VERIFICATION.
        String action = !subject ? "FILL_SUBJECT_DATA" : !verified ? "VERIFY_ACCOUNT"
                    : !photo ? "UPLOAD_DRIVING_LICENSE_PHOTO" : !card ? "INSERT_CREDIT_CARD" : "NONE";
        String carAction = !subject ? "FILL_SUBJECT_DATA" : !driving ? "FILL_DRIVING_DATA"
                    : !photo ? "UPLOAD_DRIVING_LICENSE_PHOTO" : "VERIFYING".equals( a.verificationStatus ) ? "WAITING_FOR_VERIFICATION"
                    : !verified ? "VERIFY_ACCOUNT" : !card ? "INSERT_CREDIT_CARD" : "NONE";
        Map<String, Object> v = new LinkedHashMap<>();
        v.put( "action", action );
        v.put( "actionInPayment", card ? 0 : 1 );
        // Counts the four missing profile items, from 0 to 4. In the example above it is 1, and
        // the missing card is counted only in actionInPayment.
        v.put( "actionInProfile", ( subject ? 0 : 1 ) + ( driving ? 0 : 1 ) + ( photo ? 0 : 1 ) + ( verified ? 0 : 1 ) );
        v.put( "carAction", carAction );
        v.put( "verificationStatus", verificationState( a ) );
        // No licence number gives NOT_VERIFIED. A number without a photo gives VERIFYING, and both
        // give VERIFIED.
        v.put( "drivingLicenseStatus", !driving ? "NOT_VERIFIED" : photo ? "VERIFIED" : "VERIFYING" );
        v.put( "deviceVerified", a.deviceVerified );
        v.put( "accountComplete", "NONE".equals( action ) );
        v.put( "carAccountComplete", "NONE".equals( carAction ) );
        v.put( "subjectDataFilled", subject );
        v.put( "paymentCardActive", card );
        v.put( "notAdult", false );
        return v;
    }

    static Map<String, Object> userContext( BackendState.Account a )
    {
        Map<String, Object> context = new LinkedHashMap<>();
        context.put( "baseSubjectId", a.userId );
        context.put( "contexts", contexts( a ) );
        context.put( "selectedSubjectId", a.selectedSubjectId );
        return context;
    }

    /**
     * The user's profiles (UserProfile): this account, selected, and the accounts connected to it
     * either way (profile connection, connect), each signed in to with its own e-mail.
     */
    private static List<Object> profiles( BackendState.Account a )
    {
        // This account comes first and is the selected one. Each other account is scanned, and an
        // account linked from either side, compared case-insensitively, is listed as not selected.
        List<Object> list = new ArrayList<>();
        list.add( profile( a, true ) );
        for( BackendState.Account other : BackendState.get().accounts() )
            if( other != a && ( other.email.equalsIgnoreCase( String.valueOf( a.connectedEmail ) )
                        || a.email.equalsIgnoreCase( String.valueOf( other.connectedEmail ) ) ) )
                list.add( profile( other, false ) );
        return list;
    }

    private static Map<String, Object> profile( BackendState.Account a, boolean selected )
    {
        // The same three user types count as a company here as in userState's
        // profileSwitchEnabled.
        boolean company = List.of( "BUSINESS", "COMPANY", "COMPANY_TRIPS" ).contains( a.userType );
        Map<String, Object> profile = new LinkedHashMap<>();
        // A company profile shows its company name when one is set. Otherwise the profile shows
        // first and last name, with missing parts as empty strings, so only a first name Ann gives
        // "Ann ".
        profile.put( "name", company && a.companyName != null ? a.companyName
                    : ( a.firstName == null ? "" : a.firstName ) + " " + ( a.lastName == null ? "" : a.lastName ) );
        profile.put( "email", a.email );
        profile.put( "type", company ? "COMPANY_USER" : "NORMAL_USER" );
        profile.put( "isSelected", selected );
        profile.put( "isActive", "ACTIVE".equals( a.userStatus ) );
        return profile;
    }

    private static List<Object> contexts( BackendState.Account a )
    {
        // The physical subject is always first and carries the user id. The business subject
        // follows only when businessId is not 0, and its name may be null.
        Map<String, Object> physical = new LinkedHashMap<>();
        physical.put( "name", ( a.firstName == null ? "" : a.firstName ) + " " + ( a.lastName == null ? "" : a.lastName ) );
        physical.put( "subjectId", a.userId );
        physical.put( "subjectType", "PHYSICAL" );
        List<Object> list = new ArrayList<>();
        list.add( physical );
        if( a.businessId != 0 )
        {
            Map<String, Object> business = new LinkedHashMap<>();
            business.put( "name", a.companyName );
            business.put( "subjectId", a.businessId );
            business.put( "subjectType", "BUSINESS" );
            list.add( business );
        }
        return list;
    }

    /**
     * The web identity check's page, opened by its code (the web view sends no authorization past
     * the first page): GET shows it, POST is the user confirming, which verifies the account and
     * sends the web view to the flow's end.
     */
    private Reply identityCheck( Call call )
    {
        // The page code is whatever follows the prefix in the path.
        String code = call.path.substring( IDENTITY_CHECK.length() );
        BackendState.Account a = identityChecks.get( code );
        if( a == null )
            return Reply.error( 404, "NOT_FOUND", "No identity check waits here" );
        // Confirming removes the code, so the page works once. The account becomes VERIFIED
        // whatever strategy was chosen.
        if( call.method.equals( "POST" ) )
        {
            identityChecks.remove( code );
            a.verificationStatus = "VERIFIED";
            return Reply.redirect( IDENTITY_CHECK_DONE );
        }
        // The transfer strategy changes only the texts. The form posts back to this same path,
        // which is the confirm branch above.
        boolean transfer = "TRANSFER".equals( a.verificationStrategy );
        return Reply.page( "<html><head><title>Identity check</title></head><body><h1>"
                    + ( transfer ? "Bank transfer of 1 zł" : "Identity check" ) + "</h1><p>"
                    + a.firstName + " " + a.lastName + "</p><form method=\"post\" action=\"" + call.path
                    + "\"><button type=\"submit\">" + ( transfer ? "Pay 1 zł" : "Confirm my identity" ) + "</button></form></body></html>" );
    }

    private static Map<String, Object> strategy( String description, String type, boolean webView )
    {
        Map<String, Object> strategy = new LinkedHashMap<>();
        strategy.put( "description", description );
        strategy.put( "type", type );
        strategy.put( "webViewEnabled", webView );
        return strategy;
    }

    /**
     * A missing key or a JSON null gives the fallback. Any other value goes through Gson's
     * getAsString, so a number such as 12 comes back as "12".
     */
    static String text( JsonObject body, String key, String otherwise )
    {
        JsonElement e = body.get( key );
        return e == null || e.isJsonNull() ? otherwise : e.getAsString();
    }

    /**
     * A missing key or a JSON null gives the fallback. Through Gson's getAsBoolean a string "true"
     * reads as true, and any other string, such as "yes", reads as false.
     */
    static boolean flag( JsonObject body, String key, boolean otherwise )
    {
        JsonElement e = body.get( key );
        return e == null || e.isJsonNull() ? otherwise : e.getAsBoolean();
    }
}
