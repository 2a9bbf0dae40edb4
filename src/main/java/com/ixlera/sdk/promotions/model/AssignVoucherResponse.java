package com.ixlera.sdk.promotions.model;

/**
 * The voucher code assigned to the client.
 */
public class AssignVoucherResponse {

    private String code;
    private String voucherPoolId;

    public String getCode() {
        return code;
    }

    public String getVoucherPoolId() {
        return voucherPoolId;
    }
}
