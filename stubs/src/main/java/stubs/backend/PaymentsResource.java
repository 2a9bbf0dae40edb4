/* Stand-in for the operator's backend (not reachable here): its payment, package, promotion and invoice endpoints. */
package stubs.backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Money (PaymentsService, PackagesService, PromotionService, InvoiceService): payment cards (a
 * new card is active at once, unless its number is one of the state's 3-D Secure cards: then it
 * waits for the holder to confirm on the operator's page, served here too), payment and pre-authorisation status
 * of the account's reservations and their retry, product packages, discount codes, the member
 * code, the published promotions' details and codes, invoices and the company lookup by tax id
 * (from the company profiles the state holds).
 */
final class PaymentsResource implements Resource
{
    private final BackendState state;

    PaymentsResource( BackendState state )
    {
        this.state = state;
    }

    @Override
    public Reply answer( Call call )
    {
        boolean ours = call.path.startsWith( "/eaw-payment/" ) || call.path.startsWith( "/eaw-api-composer-payment/" )
                    || call.path.startsWith( "/eaw-settlement/api/product-package" ) || call.path.startsWith( "/eaw-settlement/api/discount" )
                    || call.path.startsWith( "/eaw-settlement/api/invitation" ) || call.path.startsWith( "/eaw-invoice/" )
                    || call.path.equals( "/eaw-gus/bir/nip" ) || call.path.startsWith( "/eaw-rest-api/user/card/" )
                    || call.path.equals( "/eaw-rest-api/user/invoice" ) || call.path.startsWith( "/eaw-rest-api/slider/" )
                    || call.path.startsWith( "/eaw-rest-api/promotion/" ) || call.path.equals( "/eaw-settlement/api/settlement/business/bulk" );
        if( !ours || call.path.equals( "/eaw-settlement/api/migration/discount/query" ) )
            return null;
        if( call.path.startsWith( "/eaw-payment/3ds/" ) )
            synchronized( state )
            {
                return secure3d( call );
            }
        // A promo code is checked for a guest too (the registration's consents sheet).
        if( call.account == null && !call.is( "GET", "/eaw-settlement/api/discount/validation" ) )
            return Reply.unauthorized();
        synchronized( state )
        {
            return answer( call, call.account, call.body.trim().startsWith( "{" ) ? call.json() : new JsonObject() );
        }
    }

    /**
     * The card operator's 3-D Secure page, opened by its code (the web view sends no
     * authorization): GET shows it, POST is the holder confirming, which activates the card.
     */
    private Reply secure3d( Call call )
    {
        String code = call.path.substring( "/eaw-payment/3ds/".length() );
        for( BackendState.Account a : state.accounts() )
            for( BackendState.Card card : a.cards )
                if( code.equals( card.secure3dCode ) )
                {
                    // Any POST that carries the code activates the card; nothing here checks who
                    // the holder is, whereas under 3-D Secure the card issuer authenticates the
                    // holder before the card is confirmed.
                    if( call.method.equals( "POST" ) )
                    {
                        card.status = "ACTIVE";
                        card.secure3dCode = null;
                        return Reply.noContent();
                    }
                    Map<String, Object> page = new LinkedHashMap<>();
                    page.put( "card", "**** " + card.suffix );
                    page.put( "confirm", "POST " + call.path );
                    return Reply.json( page );
                }
        return Reply.error( 404, "NOT_FOUND", "No card waits for this 3-D Secure step" );
    }

    private Reply answer( Call call, BackendState.Account a, JsonObject body )
    {
        // Cards.
        if( call.is( "GET", "/eaw-payment/query/card/all" ) )
            return Reply.json( cards( a, a.mainCardId ) );
        if( call.matches( "GET", "/eaw-payment/query/card/all/subjects/\\d+" ) )
        {
            int subject = (int) call.segment( 5 );
            return Reply.json( cards( a, a.defaultCards.getOrDefault( subject, a.mainCardId ) ) );
        }
        if( call.is( "POST", "/eaw-payment/command/card/new" ) )
        {
            String number = AccountResource.text( body, "card", "" ).replaceAll( "\\D", "" );
            String suffix = AccountResource.text( body, "suffix", number.length() >= 4 ? number.substring( number.length() - 4 ) : null );
            if( suffix == null )
                return Reply.error( 400, "INVALID_CARD", "A card number is required" );
            BackendState.Card card = state.addCard( a );
            card.name = AccountResource.text( body, "name", "Card" );
            card.suffix = suffix;
            card.expirationDate = AccountResource.text( body, "expirationDate", null );
            card.ownerFirstName = AccountResource.text( body, "ownerFirstName", a.firstName );
            card.ownerLastName = AccountResource.text( body, "ownerLastName", a.lastName );
            card.characterType = AccountResource.text( body, "characterType", "PERSONAL" );
            card.type = AccountResource.text( body, "type", number.startsWith( "4" ) ? "VISA" : number.startsWith( "5" ) ? "MASTERCARD" : "OTHER" );
            if( state.secure3dCards.contains( number ) )
            {
                card.status = "PROCESSING_3D_SECURE";
                card.secure3dCode = BackendState.code();
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "cardStatus", card.status );
            reply.put( "3ds_url", card.secure3dCode == null ? null
                : System.getProperty( StandInBackend.BASE_URL_PROPERTY, "" ) + "/eaw-payment/3ds/" + card.secure3dCode );
            return Reply.json( reply );
        }
        if( call.is( "PATCH", "/eaw-payment/command/card/name" ) )
        {
            BackendState.Card card = card( a, body.has( "cardId" ) ? body.get( "cardId" ).getAsInt() : 0 );
            if( card == null )
                return Reply.error( 404, "CARD_NOT_FOUND", "No such card" );
            card.name = AccountResource.text( body, "name", card.name );
            return Reply.json( card( card ) );
        }
        if( call.matches( "DELETE", "/eaw-api-composer-payment/command/card/\\d+" ) )
        {
            BackendState.Card card = card( a, (int) call.segment( 3 ) );
            if( card == null )
                return Reply.error( 404, "CARD_NOT_FOUND", "No such card" );
            a.cards.remove( card );
            a.defaultCards.values().removeIf( id -> id == card.id );
            if( a.mainCardId == card.id )
                a.mainCardId = a.cards.isEmpty() ? 0 : a.cards.get( 0 ).id;
            return Reply.noContent();
        }
        if( call.is( "POST", "/eaw-api-composer-payment/command/card/default" ) )
        {
            BackendState.Card card = card( a, body.has( "cardId" ) ? body.get( "cardId" ).getAsInt() : 0 );
            if( card == null )
                return Reply.error( 404, "CARD_NOT_FOUND", "No such card" );
            a.mainCardId = card.id;
            return Reply.noContent();
        }
        if( call.is( "PUT", "/eaw-api-composer-payment/command/card/default" ) )
        {
            BackendState.Card card = card( a, body.has( "creditCardId" ) ? body.get( "creditCardId" ).getAsInt() : 0 );
            int subject = body.has( "subjectId" ) ? body.get( "subjectId" ).getAsInt() : 0;
            if( card == null || subject != a.userId && ( a.businessId == 0 || subject != a.businessId ) )
                return Reply.error( 404, "CARD_NOT_FOUND", "No such card or profile" );
            a.defaultCards.put( subject, card.id );
            return Reply.noContent();
        }
        if( call.is( "GET", "/eaw-rest-api/user/card/status" ) )
        {
            BackendState.Card main = AccountResource.mainCard( a );
            return Reply.json( Map.of( "status", main == null ? "NO_CREDIT_CARD" : main.status ) );
        }

        // Payments of rentals and pre-authorisations of reservations.
        if( call.is( "GET", "/eaw-payment/query/reservation/status" ) )
            return Reply.json( paymentStatus( a, "status" ) );
        if( call.is( "GET", "/eaw-payment/query/reservation/payment/status" ) )
            return Reply.json( paymentStatus( a, "paymentStatus" ) );
        if( call.is( "POST", "/eaw-payment/command/reservation/mobile/retry" ) || call.is( "POST", "/eaw-rest-api/user/card/payment/retry" ) )
        {
            // Refused as the payment operator words it for the user, which the app shows as it comes.
            if( !RentalResource.hasCard( a ) )
                return Reply.shown( 402, "PAYMENT_STATUS_IS_NOT_SUCCESS", "Payment declined", "No active card took the payment: change the payment card" );
            for( BackendState.Reservation r : RentalResource.history( state, a ) )
            {
                if( "ENDED".equals( r.status ) && "NOT_PAID".equals( r.paymentStatus ) )
                    r.paymentStatus = "PAID";
                // The open reservation's failed pre-authorisation is taken again from the card.
                if( r.open() && "NOT_PAID".equals( r.preauth ) )
                    r.preauth = preauthorise( a );
            }
            return Reply.noContent();
        }
        if( call.is( "GET", "/eaw-payment/query/reservation/preauth/status" ) || call.is( "POST", "/eaw-payment/command/reservation/preauthorize/retry" ) )
        {
            String id = call.query.get( "reservationId" );
            BackendState.Reservation r = id == null ? null : state.reservation( Long.parseLong( id ) );
            if( r == null || r.account != a )
                return Reply.error( 404, "RESERVATION_NOT_FOUND", "No such reservation" );
            if( call.method.equals( "POST" ) )
            {
                if( !RentalResource.hasCard( a ) )
                    return Reply.error( 402, "NO_CREDIT_CARD", "Add a payment card first" );
                if( r.open() )
                    r.preauth = preauthorise( a );
                return Reply.noContent();
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "status", r.preauth );
            reply.put( "retryPaymentUrl", null );
            return Reply.json( reply );
        }
        if( call.is( "GET", "/eaw-settlement/api/discount/validation" ) )
        {
            BackendState.Offer offer = discountOffer( call.query.get( "voucher" ) );
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "code", call.query.get( "voucher" ) );
            reply.put( "description", offer == null ? "No such code" : offer.description );
            reply.put( "success", offer != null );
            return Reply.json( reply );
        }

        // Product packages.
        if( call.is( "GET", "/eaw-settlement/api/product-package/subject" ) )
        {
            List<Object> offers = new ArrayList<>();
            for( BackendState.Offer o : state.packageOffers )
            {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put( "id", o.id );
                p.put( "name", o.name );
                p.put( "productIdentifier", o.kind );
                p.put( "productIdentifierValueType", "TRIP_DISTANCE".equals( o.kind ) ? "KM" : "MINUTES" );
                p.put( "purchasePrice", o.price );
                p.put( "initialQuantity", (int) o.value );
                p.put( "isActive", true );
                p.put( "isPurchased", a.packages.stream().anyMatch( h -> h.offer == o ) );
                p.put( "validityPeriod", o.validityDays );
                p.put( "description", o.description );
                offers.add( p );
            }
            List<Object> bought = new ArrayList<>();
            for( BackendState.Holding h : a.packages )
            {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put( "productPackageId", h.offer.id );
                p.put( "userHasProductPackageId", h.id );
                p.put( "active", h.left > 0 );
                p.put( "name", h.offer.name );
                p.put( "valueType", "TRIP_DISTANCE".equals( h.offer.kind ) ? "KM" : "MINUTES" );
                p.put( "value", h.left );
                p.put( "validFrom", BackendState.format( h.validFrom ) );
                p.put( "expirationDate", BackendState.format( h.expirationDate ) );
                p.put( "preffered", h.id == a.preferredPackage );
                p.put( "initialValue", String.valueOf( (int) h.offer.value ) );
                p.put( "stringValue", String.valueOf( (int) h.left ) );
                p.put( "stringInitialValue", String.valueOf( (int) h.offer.value ) );
                p.put( "productIdentifierValueType", "TRIP_DISTANCE".equals( h.offer.kind ) ? "KM" : "MINUTES" );
                p.put( "productPackageValidityPeriod", (long) h.offer.validityDays );
                p.put( "price", h.offer.price );
                bought.add( p );
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "purchasedPackages", bought );
            reply.put( "packages", offers );
            return Reply.json( reply );
        }
        if( call.is( "POST", "/eaw-settlement/api/product-package/id" ) )
        {
            int id = body.has( "productPackageId" ) ? body.get( "productPackageId" ).getAsInt() : 0;
            BackendState.Offer offer = state.packageOffers.stream().filter( o -> o.id == id ).findFirst().orElse( null );
            if( offer == null )
                return Reply.error( 404, "PACKAGE_NOT_FOUND", "No such package" );
            if( !RentalResource.hasCard( a ) )
                return Reply.error( 402, "NO_CREDIT_CARD", "Add a payment card first" );
            BackendState.Holding h = state.hold( offer );
            a.packages.add( h );
            if( a.preferredPackage == 0 )
                a.preferredPackage = h.id;
            return Reply.noContent();
        }
        if( call.matches( "PUT", "/eaw-settlement/api/product-package/preferred/\\d+" ) || call.matches( "DELETE", "/eaw-settlement/api/product-package/preferred/\\d+" ) )
        {
            int id = (int) call.segment( 4 );
            if( a.packages.stream().noneMatch( h -> h.id == id ) )
                return Reply.error( 404, "PACKAGE_NOT_FOUND", "No such package of yours" );
            a.preferredPackage = call.method.equals( "PUT" ) ? id : a.preferredPackage == id ? 0 : a.preferredPackage;
            return Reply.noContent();
        }

        // Discounts and the member code.
        if( call.is( "GET", "/eaw-settlement/api/discount/subject/v4" ) )
        {
            List<Object> discounts = new ArrayList<>();
            for( BackendState.Holding h : a.discounts )
                discounts.add( discount( a, h ) );
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "discounts", discounts );
            // A member's pro programme discount still to use (what its confirmed jobs earned, StaffResource), which the list shows first.
            reply.put( "prosumerProgramDiscount", "JOINED".equals( a.prosumerStatus ) && a.prosumerDiscountLeft > 0 ? prosumerDiscount( a ) : null );
            return Reply.json( reply );
        }
        if( call.is( "POST", "/eaw-settlement/api/discount/code/v2" ) )
        {
            BackendState.Offer offer = discountOffer( AccountResource.text( body, "code", null ) );
            if( offer == null )
                return Reply.error( 404, "DISCOUNT_NOT_FOUND", "No such code" );
            if( a.discounts.stream().anyMatch( h -> h.offer == offer ) )
                return Reply.error( 409, "RMS_BONUS_USED", "You have used this code" );
            a.discounts.add( state.hold( offer ) );
            return Reply.noContent();
        }
        if( call.matches( "PUT", "/eaw-settlement/api/discount/preferred/\\d+" ) || call.matches( "DELETE", "/eaw-settlement/api/discount/preferred/\\d+" ) )
        {
            int id = (int) call.segment( 4 );
            if( !holdsDiscount( a, id ) )
                return Reply.error( 404, "DISCOUNT_NOT_FOUND", "No such discount of yours" );
            a.preferredDiscount = call.method.equals( "PUT" ) ? id : a.preferredDiscount == id ? 0 : a.preferredDiscount;
            return Reply.noContent();
        }
        if( call.is( "POST", "/eaw-settlement/api/discount/preferred/v2" ) )
        {
            int id = body.has( "userHasDiscountId" ) ? body.get( "userHasDiscountId" ).getAsInt() : 0;
            if( !holdsDiscount( a, id ) )
                return Reply.error( 404, "DISCOUNT_NOT_FOUND", "No such discount of yours" );
            a.preferredDiscount = id;
            return Reply.noContent();
        }
        if( call.is( "GET", "/eaw-settlement/api/discount/subject/preferred" ) )
        {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "discount", a.discounts.stream().filter( h -> h.id == a.preferredDiscount ).findFirst().map( h -> discount( a, h ) )
                    .orElse( holdsDiscount( a, a.preferredDiscount ) ? prosumerDiscount( a ) : null ) );
            return Reply.json( reply );
        }
        if( call.is( "POST", "/eaw-settlement/api/invitation/code" ) )
        {
            // A member code is made only for an account that has driven: before its first ended
            // rental the backend refuses (the app reads VALIDATION_ERROR here as "no rides yet").
            if( a.memberCode == null && RentalResource.history( state, a ).stream().noneMatch( r -> "ENDED".equals( r.status ) ) )
                return Reply.error( 400, "VALIDATION_ERROR", "No ended rental yet" );
            if( a.memberCode == null )
                a.memberCode = "M" + a.userId;
            return Reply.json( Map.of( "invitationCode", a.memberCode ) );
        }
        if( call.is( "GET", "/eaw-settlement/api/invitation/code" ) )
        {
            if( a.memberCode == null )
                return Reply.error( 400, "INVITATION_CODE_NOT_FOUND", "No member code yet" );
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "invitationCode", a.memberCode );
            return Reply.json( reply );
        }
        // A published promotion: its details and its code, for the account asking.
        if( call.matches( "GET", "/eaw-rest-api/promotion/\\d+" ) || call.matches( "POST", "/eaw-rest-api/promotion/generate_code/\\d+" ) )
        {
            BackendState.Promotion p = state.promotions.get( (int) call.segment( call.method.equals( "GET" ) ? 2 : 3 ) );
            if( p == null || p.end.isBefore( LocalDateTime.now() ) )
                return Reply.error( 404, "NO_PROMOTION", "No such promotion" );
            if( call.method.equals( "POST" ) )
            {
                // One code an account while the promotion runs.
                if( p.codes.containsKey( a.email ) )
                    return Reply.error( 409, "PROMOTION_CODE_LOCKED", "Your code of this promotion is made already" );
                p.codes.put( a.email, "P" + p.id + "-" + BackendState.code() );
                p.generated.put( a.email, LocalDateTime.now().withNano( 0 ) );
            }
            String code = p.codes.get( a.email );
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "id", p.id );
            reply.put( "details", code == null ? p.details : p.details + "<p>Your code: " + code + "</p>" );
            reply.put( "startDate", BackendState.format( p.start ) );
            reply.put( call.method.equals( "GET" ) ? "endDate" : "endData", BackendState.format( p.end ) );
            reply.put( "codeStatus", code == null ? "NOT_GENERATED" : "IN_USE" );
            if( code != null )
            {
                reply.put( "generationDate", BackendState.format( p.generated.get( a.email ) ) );
                reply.put( "expirationDate", BackendState.format( p.end ) );
            }
            reply.put( "userFulfillConditions", true );
            return Reply.json( reply );
        }
        if( call.path.startsWith( "/eaw-rest-api/slider/" ) && call.method.equals( "GET" ) )
        {
            String name = call.path.substring( "/eaw-rest-api/slider/".length() );
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put( "id", name.equals( "mobile_promotions" ) ? 1 : 2 );
            reply.put( "name", name );
            reply.put( "sliderItems", new ArrayList<>( state.sliders.getOrDefault( name, List.of() ) ) );
            return Reply.json( reply );
        }

        // Invoices.
        if( call.matches( "GET", "/eaw-invoice/api/invoice/reservations/\\d+" ) )
        {
            BackendState.Reservation r = state.reservation( call.segment( 4 ) );
            if( r == null || r.account != a )
                return Reply.error( 404, "RESERVATION_NOT_FOUND", "No such reservation" );
            List<Object> invoices = new ArrayList<>();
            if( "ENDED".equals( r.status ) && "PAID".equals( r.paymentStatus ) )
            {
                Map<String, Object> invoice = new LinkedHashMap<>();
                invoice.put( "invoiceFileUrl", System.getProperty( StandInBackend.BASE_URL_PROPERTY, "" ) + "/eaw-invoice/api/invoice/file/" + r.id );
                invoice.put( "invoiceId", "FV/" + r.id );
                invoices.add( invoice );
            }
            return Reply.json( Map.of( "invoices", invoices ) );
        }
        if( call.is( "POST", "/eaw-rest-api/user/invoice" ) )
        {
            JsonObject invoice = body.has( "invoice" ) && body.get( "invoice" ).isJsonObject() ? body.getAsJsonObject( "invoice" ) : new JsonObject();
            a.invoiceName = AccountResource.text( invoice, "companyName", null );
            a.invoiceNip = AccountResource.text( invoice, "nip", null );
            a.invoiceStreet = ( AccountResource.text( invoice, "street", "" ) + " " + AccountResource.text( invoice, "houseNr", "" ) ).trim();
            a.invoicePostCode = AccountResource.text( invoice, "postcode", null );
            a.invoiceCity = AccountResource.text( invoice, "city", null );
            a.invoiceHouseNr = AccountResource.text( invoice, "houseNr", null );
            a.invoiceFlatNr = AccountResource.text( invoice, "flatNr", null );
            a.invoiceCountry = AccountResource.text( invoice, "country", null );
            return Reply.noContent();
        }
        if( call.is( "GET", "/eaw-rest-api/user/invoice" ) )
        {
            // The invoice data stored for the account (none yet: the fields empty).
            String street = a.invoiceStreet;
            if( street != null && a.invoiceHouseNr != null && street.endsWith( " " + a.invoiceHouseNr ) )
                street = street.substring( 0, street.length() - a.invoiceHouseNr.length() - 1 );
            Map<String, Object> invoice = new LinkedHashMap<>();
            invoice.put( "companyName", a.invoiceName );
            invoice.put( "nip", a.invoiceNip );
            invoice.put( "street", street );
            invoice.put( "houseNr", a.invoiceHouseNr );
            invoice.put( "flatNr", a.invoiceFlatNr );
            invoice.put( "postcode", a.invoicePostCode );
            invoice.put( "city", a.invoiceCity );
            invoice.put( "country", a.invoiceCountry );
            return Reply.json( Map.of( "invoice", invoice ) );
        }
        // Collective (bulk) invoices: open to a company profile; none is declared through the app.
        if( call.is( "GET", "/eaw-settlement/api/settlement/business/bulk" ) )
            return Reply.json( Map.of( "isBulkSettlementExist", false, "isBusinessBulkAvailable", a.businessId != 0 ) );
        if( call.is( "GET", "/eaw-gus/bir/nip" ) )
        {
            String nip = call.query.getOrDefault( "nip", "" ).replaceAll( "\\D", "" );
            for( BackendState.Account other : state.accounts() )
                if( other.invoiceNip != null && other.invoiceNip.replaceAll( "\\D", "" ).equals( nip ) && !nip.isEmpty() )
                    return Reply.json( Map.of( "subjects", company( other ) ) );
            return Reply.error( 404, "NIP_NOT_FOUND", "No company has this tax id" );
        }
        return null;
    }

    private static BackendState.Card card( BackendState.Account a, int id )
    {
        return a.cards.stream().filter( c -> c.id == id ).findFirst().orElse( null );
    }

    private static Map<String, Object> card( BackendState.Card c )
    {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put( "id", c.id );
        card.put( "status", c.status );
        card.put( "suffix", c.suffix );
        card.put( "expirationDate", c.expirationDate );
        card.put( "characterType", c.characterType );
        card.put( "type", c.type );
        card.put( "ownerFirstName", c.ownerFirstName );
        card.put( "ownerLastName", c.ownerLastName );
        card.put( "name", c.name );
        card.put( "3ds_url", null );
        return card;
    }

    private static Map<String, Object> cards( BackendState.Account a, int mainId )
    {
        List<Object> cards = new ArrayList<>();
        for( BackendState.Card c : a.cards )
            cards.add( card( c ) );
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put( "creditCards", cards );
        reply.put( "mainCreditCardId", mainId == 0 ? null : mainId );
        return reply;
    }

    /**
     * A pre-authorisation on the default card of the account's selected profile (else its main
     * card), as the card network answers it: PAID, or NOT_PAID when the card is not active or is
     * past its expiry month (MM/YY, as the card form takes it), which the network declines; a
     * declined expired card is marked NOT_WORKING (the app lists it as expired).
     */
    static String preauthorise( BackendState.Account a )
    {
        // No sum is held on the card; the result depends only on the card's stored status and
        // expiry. A real pre-authorisation asks the card issuer to reserve an amount.
        int id = a.defaultCards.getOrDefault( a.selectedSubjectId, a.mainCardId );
        BackendState.Card card = a.cards.stream().filter( c -> c.id == id ).findFirst().orElse( AccountResource.mainCard( a ) );
        if( card == null || !"ACTIVE".equals( card.status ) )
            return "NOT_PAID";
        java.util.regex.Matcher expiry = java.util.regex.Pattern.compile( "(\\d{1,2})\\s*/\\s*(\\d{2}|\\d{4})" )
                    .matcher( card.expirationDate == null ? "" : card.expirationDate.trim() );
        if( expiry.matches() )
        {
            int month = Integer.parseInt( expiry.group( 1 ) );
            int year = Integer.parseInt( expiry.group( 2 ) );
            if( month >= 1 && month <= 12 && java.time.YearMonth.of( year < 100 ? 2000 + year : year, month ).isBefore( java.time.YearMonth.now() ) )
            {
                card.status = "NOT_WORKING";
                return "NOT_PAID";
            }
        }
        return "PAID";
    }

    /** NOT_PAID while an ended rental of the account is unpaid or an open one's pre-authorisation failed, else PAID. */
    private Map<String, Object> paymentStatus( BackendState.Account a, String key )
    {
        boolean unpaid = RentalResource.history( state, a ).stream()
                    .anyMatch( r -> "ENDED".equals( r.status ) && "NOT_PAID".equals( r.paymentStatus )
                                || r.open() && "NOT_PAID".equals( r.preauth ) );
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put( key, unpaid ? "NOT_PAID" : "PAID" );
        reply.put( "retryPaymentUrl", null );
        return reply;
    }

    private BackendState.Offer discountOffer( String code )
    {
        return code == null ? null : state.discountOffers.stream().filter( o -> code.trim().equalsIgnoreCase( o.code ) ).findFirst().orElse( null );
    }

    private static Map<String, Object> discount( BackendState.Account a, BackendState.Holding h )
    {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put( "discountId", h.offer.id );
        d.put( "userHasDiscountId", h.id );
        d.put( "name", h.offer.name );
        d.put( "valueType", h.offer.kind );
        d.put( "value", h.offer.value );
        d.put( "maxValue", null );
        d.put( "stringValue", "PERCENTAGE".equals( h.offer.kind ) ? (int) h.offer.value + " %" : (int) h.offer.value + " zł" );
        d.put( "validFrom", BackendState.format( h.validFrom ) );
        d.put( "expirationDate", BackendState.format( h.expirationDate ) );
        d.put( "usagesLeft", 1 );
        d.put( "preffered", h.id == a.preferredDiscount );
        d.put( "active", true );
        d.put( "discountVehicleType", "CAR" );
        d.put( "carGroupClusterName", null );
        d.put( "regulationsUrl", null );
        return d;
    }

    /** A discount of the account: a code it holds, or the pro programme's (its id the account's user id, which no holding has) while the list answers it. */
    private static boolean holdsDiscount( BackendState.Account a, int id )
    {
        return a.discounts.stream().anyMatch( h -> h.id == id ) || id == a.userId && "JOINED".equals( a.prosumerStatus ) && a.prosumerDiscountLeft > 0;
    }

    /** The pro programme's discount as a Discount: the amount left, with no expiry or usage limit. */
    private static Map<String, Object> prosumerDiscount( BackendState.Account a )
    {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put( "discountId", 0 );
        d.put( "userHasDiscountId", a.userId );
        d.put( "name", "Pro programme" );
        d.put( "valueType", "QUANTUM" );
        d.put( "value", a.prosumerDiscountLeft );
        d.put( "maxValue", null );
        d.put( "stringValue", (int) a.prosumerDiscountLeft + " zł" );
        d.put( "validFrom", null );
        d.put( "expirationDate", null );
        d.put( "usagesLeft", null );
        d.put( "preffered", a.preferredDiscount == a.userId );
        d.put( "active", true );
        d.put( "discountVehicleType", "CAR" );
        d.put( "carGroupClusterName", null );
        d.put( "regulationsUrl", null );
        return d;
    }

    private static Map<String, Object> company( BackendState.Account a )
    {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put( "regon", "" );
        c.put( "nip", a.invoiceNip );
        c.put( "nipStatus", "ACTIVE" );
        c.put( "name", a.invoiceName == null ? "" : a.invoiceName );
        c.put( "province", "" );
        c.put( "district", "" );
        c.put( "municipality", "" );
        c.put( "city", a.invoiceCity == null ? "" : a.invoiceCity );
        c.put( "postcode", a.invoicePostCode == null ? "" : a.invoicePostCode );
        c.put( "street", a.invoiceStreet == null ? "" : a.invoiceStreet );
        c.put( "houseNr", "" );
        c.put( "flatNr", "" );
        c.put( "type", "P" );
        c.put( "silosId", "" );
        c.put( "closeBusinessDate", "" );
        c.put( "postCity", a.invoiceCity == null ? "" : a.invoiceCity );
        return c;
    }
}
