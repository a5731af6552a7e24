package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// The Alipay SDK result string (PayResult.getResult()) after a paid order.
public class AliBean {
    /**
     * Field names match the JSON keys, so keep the underscores. Null if the key is absent.
     */
    private AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponseBean {
        /**
         * Null if the response object lacks it.
         */
        private String trade_no;

        public String getTrade_no() {
            return trade_no;
        }
    }
}
