package pl.calnenex.carsharing.util.api.payments

import iq.a_2
import iq.b_2
import iq.f_2
import iq.n_2
import iq.o_2
import iq.s_2
import iq.t_2
import ma.p_2
import pl.calnenex.carsharing.data.api.VerificationState
import pl.calnenex.carsharing.data.api.payments.CardResponse
import pl.calnenex.carsharing.data.api.payments.CardStatusResponse
import pl.calnenex.carsharing.data.api.payments.ChooseMainCardRequest
import pl.calnenex.carsharing.data.api.payments.DefaultCardForUserAccountType
import pl.calnenex.carsharing.data.api.payments.PaymentStatusResponse
import pl.calnenex.carsharing.data.api.payments.PreauthStatusResponse
import pl.calnenex.carsharing.data.api.payments.RetryPaymentResponse
import pl.calnenex.carsharing.data.api.payments.SaveCardRequest
import pl.calnenex.carsharing.data.api.payments.SaveCardResponse
import pl.calnenex.carsharing.data.api.payments.UpdateCardRequest
import pl.calnenex.carsharing.data.api.payments.UpdateCardResponse
import pl.calnenex.carsharing.data.api.payments.VoucherResponse

/**
 * Endpoint declarations. Paths sit under several different prefixes, so moving one call's path
 * does not move the others.
 */
interface PaymentsService {

    @f_2("/eaw-rest-api/user/verification_status")
    fun getVerificationStatus(): p_2<VerificationState>

    @f_2("/eaw-payment/query/reservation/status")
    fun checkPaymentStatus(): p_2<RetryPaymentResponse>

    /**
     * reservationId is sent under this exact name. retryPreauth below uses the same name.
     */
    @f_2("/eaw-payment/query/reservation/preauth/status")
    fun checkPreauthStatus(@t_2("reservationId") reservationId: Long): p_2<PreauthStatusResponse>

    @f_2("/eaw-payment/query/reservation/payment/status")
    fun getPaymentStatus(): p_2<PaymentStatusResponse>

    @o_2("/eaw-rest-api/user/card/payment/retry")
    fun retryRmsPayment(): ma.a_2

    @o_2("/eaw-payment/command/reservation/preauthorize/retry")
    fun retryPreauth(@t_2("reservationId") reservationId: Long): ma.a_2

    @o_2("/eaw-payment/command/reservation/mobile/retry")
    fun retryPayment(): ma.a_2

    @f_2("/eaw-rest-api/user/card/status")
    fun checkCardStatus(): p_2<CardStatusResponse>

    @o_2("/eaw-payment/command/card/new")
    fun addCard(@a_2 saveCardRequest: SaveCardRequest) : p_2<SaveCardResponse>

    @n_2("/eaw-payment/command/card/name")
    fun updateCard(@a_2 updateCardRequest: UpdateCardRequest) : p_2<UpdateCardResponse>

    @f_2("/eaw-payment/query/card/all")
    fun getUserCards(): p_2<CardResponse>

    /**
     * The {subjectId} placeholder must match the name given to s_2. Renaming either one alone
     * breaks the substitution.
     */
    @f_2("/eaw-payment/query/card/all/subjects/{subjectId}")
    fun getUserCardsWithSubject(@s_2 (value = "subjectId") subjectId: Int): p_2<CardResponse>

    /**
     * The same rule applies here: {cardId} in the path must match s_2("cardId").
     */
    @b_2("/eaw-api-composer-payment/command/card/{cardId}")
    fun deleteCard(@s_2("cardId") cardId: Int): ma.a_2

    /**
     * This shares its path with setDefaultCardForAccountType. The two differ only in annotation
     * and body type, so change both if the path moves.
     */
    @o_2("/eaw-api-composer-payment/command/card/default")
    fun setDefaultCard(@a_2 request: ChooseMainCardRequest): ma.a_2

    @iq.p_2("/eaw-api-composer-payment/command/card/default")
    fun setDefaultCardForAccountType(@a_2 request: DefaultCardForUserAccountType): ma.a_2

    /**
     * The code is sent under the name "voucher". PaymentsRequest exposes this call as
     * validatePromoCode.
     */
    @f_2("/eaw-settlement/api/discount/validation")
    fun checkVoucherCode(@t_2("voucher") voucherCode: String): p_2<VoucherResponse>
}
