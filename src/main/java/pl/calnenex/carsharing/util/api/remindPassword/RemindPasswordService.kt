package pl.calnenex.carsharing.util.api.remindPassword

import iq.o_2
import ma.a_2
import pl.calnenex.carsharing.data.api.remindPassword.GeneratePasswordRequestData

interface RemindPasswordService {

    /**
     * Starts the password reset with the given request data. The path names only the begin step of
     * that flow.
     */
    @o_2("/eaw-rest-api/user/password/begin")
    fun generatePassword(@iq.a_2 generatePasswordRequest: GeneratePasswordRequestData): a_2

}
