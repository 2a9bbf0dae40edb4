package com.ixlera.sdk.promotions.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The voucher codes assigned to the client.
 */
public class VoucherCodesResponse {

    private List<AssignVoucherResponse> data = new ArrayList<>();

    public List<AssignVoucherResponse> getData() {
        return data;
    }
}
