/*
 * STAND-IN server routes: the signed-in user's profit figures, computed from the user's orders
 * (seed/profit.json; an order's date is "days_ago" days before today) and balances, and the
 * withdrawal, which moves an amount from the withdrawable balance to the one in withdrawal.
 */
package com.by.yuquan.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.List;

import static com.by.yuquan.standin.StandInServer.need;

class ProfitRoutes {
    private static final List<String> PLATFORMS = Arrays.asList("tb", "jd", "pdd");

    static void register(final StandInServer server) {
        /*
         * Balances: credit3 = credit_total, withdraw = credit_withdrawable.
         * All platforms: sum_price = commission of every order, tb/jd/pdd_sum_price = that of one
         * platform's orders, unliquidated = commission of the orders paid but not yet settled.
         * The asked platform only: *_payment = commission of its orders (paid or settled) dated in
         * that period, *_settlement = commission of its settled orders dated in that period,
         * *_share = the number of its orders dated that day.
         */
        server.route("/api/profit", form -> {
            String platform = need(form, "platform");
            if (!PLATFORMS.contains(platform)) throw new StandInServer.Refused("未知的平台" + platform);
            JsonObject user = server.user();
            LocalDate today = LocalDate.now();
            YearMonth thisMonth = YearMonth.from(today);
            YearMonth lastMonth = thisMonth.minusMonths(1);
            BigDecimal sum = BigDecimal.ZERO, unliquidated = BigDecimal.ZERO;
            BigDecimal[] bySite = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
            BigDecimal todayPay = BigDecimal.ZERO, yesterdayPay = BigDecimal.ZERO, lastMonthPay = BigDecimal.ZERO;
            BigDecimal thisMonthSettled = BigDecimal.ZERO, lastMonthSettled = BigDecimal.ZERO;
            int todayCount = 0, yesterdayCount = 0;
            for (JsonElement e : StandInServer.array(server.state, "orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("uid").getAsLong() != user.get("uid").getAsLong()) continue;
                BigDecimal commission = order.get("commission").getAsBigDecimal();
                boolean settled = "settled".equals(order.get("status").getAsString());
                sum = sum.add(commission);
                if (!settled) unliquidated = unliquidated.add(commission);
                String site = order.get("platform").getAsString();
                int i = PLATFORMS.indexOf(site);
                bySite[i] = bySite[i].add(commission);
                if (!site.equals(platform)) continue;
                LocalDate date = today.minusDays(order.get("days_ago").getAsLong());
                YearMonth month = YearMonth.from(date);
                if (date.equals(today)) {
                    todayPay = todayPay.add(commission);
                    todayCount++;
                }
                if (date.equals(today.minusDays(1))) {
                    yesterdayPay = yesterdayPay.add(commission);
                    yesterdayCount++;
                }
                if (month.equals(lastMonth)) lastMonthPay = lastMonthPay.add(commission);
                if (settled && month.equals(thisMonth)) thisMonthSettled = thisMonthSettled.add(commission);
                if (settled && month.equals(lastMonth)) lastMonthSettled = lastMonthSettled.add(commission);
            }
            JsonObject data = new JsonObject();
            data.addProperty("credit3", user.get("credit_total").getAsString());
            data.addProperty("withdraw", user.get("credit_withdrawable").getAsString());
            data.addProperty("sum_price", money(sum));
            data.addProperty("unliquidated", money(unliquidated));
            data.addProperty("tb_sum_price", money(bySite[0]));
            data.addProperty("jd_sum_price", money(bySite[1]));
            data.addProperty("pdd_sum_price", money(bySite[2]));
            data.addProperty("today_payment", money(todayPay));
            data.addProperty("today_payment_share", todayCount);
            data.addProperty("yesterday_payment", money(yesterdayPay));
            data.addProperty("yesterday_share", yesterdayCount);
            data.addProperty("last_month_payment", money(lastMonthPay));
            data.addProperty("thismonth_settlement", money(thisMonthSettled));
            data.addProperty("last_month_Settlement", money(lastMonthSettled));
            return data;
        });

        server.route("/api/withdraw", form -> {
            JsonObject user = server.user();
            if (user.get("withdraw_to").getAsString().isEmpty()) throw new StandInServer.Refused("请先绑定支付宝账号");
            BigDecimal amount;
            try {
                amount = new BigDecimal(need(form, "amount"));
            } catch (NumberFormatException e) {
                throw new StandInServer.Refused("提现金额不正确");
            }
            if (amount.signum() <= 0) throw new StandInServer.Refused("提现金额不正确");
            BigDecimal withdrawable = user.get("credit_withdrawable").getAsBigDecimal();
            if (amount.compareTo(withdrawable) > 0) throw new StandInServer.Refused("可提现金额不足");
            user.addProperty("credit_withdrawable", money(withdrawable.subtract(amount)));
            user.addProperty("credit_withdrawing", money(user.get("credit_withdrawing").getAsBigDecimal().add(amount)));
            JsonObject data = new JsonObject();
            data.add("credit_withdrawable", user.get("credit_withdrawable"));
            data.add("credit_withdrawing", user.get("credit_withdrawing"));
            return data;
        });
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
