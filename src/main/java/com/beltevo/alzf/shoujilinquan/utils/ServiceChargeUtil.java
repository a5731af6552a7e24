/*
 * Computes withdrawal service fees from the rates and quotas in a ServiceChargeBean. alipayMoney
 * compares the amount with the remaining free quota and picks one of three rate formulas;
 * bankMoney adds a tiered card fee for bank type 1. Both clamp a fee between bounds and round it
 * to two decimals. The bounds live in static fields that amonut reloads from the bean, so amonut,
 * which runs inside alipayMoney, must run before a clamp reads them.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.util.Log;

import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ServiceChargeBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ServiceChargeUtil {
    /**
     * Fee bounds, written only by amonut and read by the clamps; both are 0 until amonut runs.
     */
    public static double max_value;
    public static double min_value;
    public static int alipay_type;
    public static int bank_type;


    /**
     * Locale.US forces a dot as the decimal separator, so the formatted text can be read back by
     * Double.parseDouble.
     */
    public static DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * 支付宝最大提现
     * */
    public static double maxAlipayMoney(ServiceChargeBean serviceChargeBean){
        // Type 0 selects ppm_zfb and type 1 selects gpm_zfb; any other type returns 0.00.
        alipay_type = serviceChargeBean.getZfbAccount().getAlipay_type();
        double ali=0.00;
        if (alipay_type == 0){
            ali = serviceChargeBean.getPpm_zfb();
        }else
            if (alipay_type  == 1){
                ali = serviceChargeBean.getGpm_zfb();
            }
        return ali;
    }
    /**
     * 最小提现金额
     * */
    public static double minMoney(ServiceChargeBean serviceChargeBean){
        // Returns the bean's min_stand; this local shadows the static min_value, which is left
        // unchanged.
        double min_value= serviceChargeBean.getMin_stand();
        return min_value;
    }


    /**
     * 银联金额处理
     * */
    public static double bankMoney(ServiceChargeBean serviceChargeBean,double allServiceCharge){
        double  money = 0.00;
        bank_type = serviceChargeBean.getBankAccount().getBank_type();
        // Type 0 charges only the rate-based fee, and type 1 adds the tiered card fee. Other types
        // leave money at 0 and skip alipayMoney, so the clamp then uses bounds from an earlier
        // amonut call.
        if (bank_type == 0){
            money = alipayMoney(serviceChargeBean,allServiceCharge);
        }else
            if (bank_type == 1){
                money = alipayMoney(serviceChargeBean,allServiceCharge) + bankDifferentMoney(serviceChargeBean,allServiceCharge);
            }
        // Unlike alipayMoney, zero is clamped here too, so a zero fee is raised to min_value.
        if (money < min_value){
            money = min_value;
        }else
        if (money > max_value){
            money = max_value;
        }else {
            money = Double.parseDouble(df.format(money));
        }
        return money;
    }

    /**
     * 其他银联卡通道费率
     * */
    public static double bankDifferentMoney(ServiceChargeBean serviceChargeBean,double allServiceCharge){
        double bank;
        double bank_first = serviceChargeBean.getFirst_rate();
        double bank_second = serviceChargeBean.getSecond_rate();
        double bank_third = serviceChargeBean.getThird_rate();
        double bank_fourth = serviceChargeBean.getFourth_rate();
        double bank_fifth = serviceChargeBean.getFifth_rate()/100.0;

        // Tiers include their upper limit: up to 10000 uses first_rate, up to 100000 second, up to
        // 500000 third and up to 1000000 fourth, each as a flat amount.
        if (allServiceCharge <= 10000){
            bank = bank_first;
        }else
        if (allServiceCharge > 10000 && allServiceCharge <= 100000){
            bank = bank_second;
        }else if (allServiceCharge > 100000 && allServiceCharge <= 500000){
            bank = bank_third;
        }else if (allServiceCharge > 500000 && allServiceCharge <= 1000000){
            bank= bank_fourth;
        }else{
            // Above 1000000 the fee is a percentage: 2000000 at a fifth_rate of 0.1 gives 2000000
            // × 0.001 = 2000.
            bank = allServiceCharge*bank_fifth;
        }
        return bank;
    }
    /**
     *   刷卡金额处理
     * */
    public static double alipayMoney(ServiceChargeBean serviceChargeBean,double allServiceCharge){
        double alipay,money = 0.00;
        // Besides returning the remaining free quota, this call reloads min_value and max_value,
        // which are used below.
        alipay = amonut(serviceChargeBean);
        // amonut never returns a negative value, so these three tests cover every amount: within
        // the quota, no quota left, or partly over it.
        if (allServiceCharge <= alipay){
            money = minAmonut(serviceChargeBean,allServiceCharge);
        }
        if (allServiceCharge > alipay && alipay == 0){
            money = maxAmonut(serviceChargeBean,allServiceCharge);
        }
        if (allServiceCharge > alipay && alipay > 0){
            money = middleAmonut(serviceChargeBean,allServiceCharge);
        }
        Log.e("money",money+"");
        // A zero fee skips clamping and rounding, so it is returned as 0 even when min_value is
        // positive.
        if (money != 0){
            if (money < min_value){
                money = min_value;
            }else
                if (money > max_value){
                    money = max_value;
                }else {
                    money = Double.parseDouble(df.format(money));
                }
        }
        return money;
    }
    /**
     * 剩余免费额度内的费用
     * */
    public static double minAmonut(ServiceChargeBean serviceChargeBean,double allServiceCharge){
        // zfb is a percentage, so 0.1 becomes 0.001 and an amount of 5000 yields a fee of 5.
        double  minAmonut = serviceChargeBean.getZfb()/100.0;
        double minmoney = (allServiceCharge*minAmonut);
        return minmoney;
    }
    /**
     * 无剩余免费额度时的费用
     * */
    public static double maxAmonut(ServiceChargeBean serviceChargeBean,double allServiceCharge){
        // out_free is also a percentage, applied here to the whole amount.
        double maxAmonut = serviceChargeBean.getOut_free()/100.0;
        double max = (allServiceCharge*maxAmonut);
        return max;
    }
    /**
     * 部分超出免费额度时的费用
     * */
    public static double middleAmonut(ServiceChargeBean serviceChargeBean,double allServiceCharge){
        double  minAmonut = serviceChargeBean.getZfb()/100.0;
        double maxAmonut = serviceChargeBean.getOut_free()/100.0;
        double alipay = amonut(serviceChargeBean);
        // Only the part above the quota pays the out_free rate. Example: quota 1000, amount 3000,
        // zfb 0.1 and out_free 0.6 give 2000 × 0.006 + 1000 × 0.001 = 13.
        double max = ((allServiceCharge-alipay)*maxAmonut + alipay*minAmonut);
        return max;
    }
    /**
     * 剩余免费额度
     * */
    public static double amonut(ServiceChargeBean serviceChargeBean) {
        double alipay;
        // alipayMoney and bankMoney rely on this side effect, which reloads the clamp bounds from
        // the bean.
        min_value = serviceChargeBean.getMin_value();
        max_value = serviceChargeBean.getMax_value();
        double free_alipay = serviceChargeBean.getTixian_total();
        double set_alipay = serviceChargeBean.getFree_zfb();
        // Remaining quota is free_zfb minus tixian_total, floored at 0: 5000 − 3200 gives 1800,
        // while 3000 − 3200 gives 0.
        if (set_alipay > free_alipay) {
            alipay = set_alipay - free_alipay;
        }else {
            alipay = 0.00;
        }
        return alipay;
    }


}
