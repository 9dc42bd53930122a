/*
 * Maps an ICCID string to a Chinese province name in one of three ways, one per carrier. The
 * mobile and unicom lookups read a two-character code at fixed indexes and look it up in a shared
 * static HashMap, so mobileProvinceMapInit or unicomProvinceMapInit must run before those lookups
 * or they return null. The telecom lookup needs no table: it reads a three-digit area code and
 * walks an if-else chain. No method checks its input, so a null ICCID throws NullPointerException
 * and one too short for its substring throws StringIndexOutOfBoundsException.
 */
package com.bw.gamecomb.cuc;

import java.util.HashMap;

public class ProvinceMapUtil {

    /**
     * Keyed by the two-digit code at indexes 8 and 9 of the ICCID, "01" to "31", and empty until
     * mobileProvinceMapInit fills it; as a public static plain HashMap it is shared by all callers
     * with no locking.
     */
    public static HashMap<String, String> mobileProvinceMap = new HashMap();
    /**
     * Keyed by the two-digit code at indexes 9 and 10 of the ICCID; empty until
     * unicomProvinceMapInit fills it, and shared the same way as mobileProvinceMap.
     */
    public static HashMap<String, String> unicomProvinceMap = new HashMap();

    /**
     * substring(8, 10) takes the characters at indexes 8 and 9 because the end index is exclusive,
     * so a code of "19" there returns "广东"; a code outside "01" to "31", or a call before
     * mobileProvinceMapInit, returns null.
     */
    public static String getProvinceFromMobileICCID(String iccid) {
        return ProvinceMapUtil.mobileProvinceMap.get(iccid.substring(8, 10));
    }

    /**
     * Reads the three characters at indexes 10 to 12 as an area code. Branches are tried top to
     * bottom and the first match wins: whole-code equals tests for single codes, startsWith tests
     * on the first two digits for the rest.
     */
    public static String getProvinceFromTelecomICCID(String iccid) {
        String cityCode = iccid.substring(10, 13);
        // Default result, so a code no branch matches, such as "000", returns "北京" rather than
        // null, unlike the two table lookups.
        String province = "北京";
        if (cityCode.equals("010")) {
            province = "北京";
        } else if (cityCode.equals("021")) {
            province = "上海";
        } else if (cityCode.equals("022")) {
            province = "天津";
        } else if (cityCode.equals("023")) {
            province = "重庆";
        } else if (cityCode.equals("898")) {
            province = "海南";
        } else if (cityCode.startsWith("31") || cityCode.startsWith("33")) { 
            province = "河北"; 
        } else if (cityCode.startsWith("34") || cityCode.startsWith("35")) {
            province = "山西";
        } else if (cityCode.startsWith("47") || cityCode.startsWith("48")) {
            province = "内蒙古";
        } else if (cityCode.equals("024") || cityCode.startsWith("41") || cityCode.startsWith("42")) {
            province = "辽宁";
        } else if (cityCode.startsWith("43")) {
            province = "吉林";
        } else if (cityCode.startsWith("45") || cityCode.startsWith("46")) {
            province = "黑龙江";
        } else if (cityCode.equals("025") || cityCode.startsWith("51") || cityCode.startsWith("52")) {
            province = "江苏";
        } else if (cityCode.startsWith("57") || cityCode.startsWith("58")) {
            province = "浙江";
        } else if (cityCode.startsWith("55") || cityCode.startsWith("56")) {
            province = "安徽";
        } else if (cityCode.startsWith("59")) {
            province = "福建";
        } else if (cityCode.startsWith("70") || cityCode.startsWith("79")) {
            province = "江西";
        } else if (cityCode.startsWith("53") || cityCode.startsWith("54") || cityCode.startsWith("63")) {
            province = "山东";
        } else if (cityCode.startsWith("37") || cityCode.startsWith("39")) {
            province = "河南";
        } else if (cityCode.equals("027") || cityCode.startsWith("71") || cityCode.startsWith("72")) {
            province = "湖北";
        } else if (cityCode.startsWith("73") || cityCode.startsWith("74")) {
            province = "湖南";
        } else if (cityCode.equals("020") || cityCode.startsWith("66") || cityCode.startsWith("75") || cityCode.startsWith("76")) {
            province = "广东";
        } else if (cityCode.startsWith("77")) {
            province = "广西";
        } else if (cityCode.equals("028") || cityCode.startsWith("81") || cityCode.startsWith("82") || cityCode.startsWith("83")) {
            province = "四川";
        } else if (cityCode.startsWith("85")) {
            province = "贵州";
        } else if (cityCode.startsWith("69") || cityCode.startsWith("87") || cityCode.startsWith("88")) {
            province = "云南";
        } else if (cityCode.startsWith("89")) {
            province = "西藏";
        } else if (cityCode.equals("029") || cityCode.startsWith("91")) {
            province = "陕西";
        } else if (cityCode.startsWith("93") || cityCode.startsWith("94")) {
            province = "甘肃";
        } else if (cityCode.startsWith("95")) {
            province = "宁夏";
        } else if (cityCode.startsWith("97")) {
            province = "青海";
        } else if (cityCode.startsWith("90") || cityCode.startsWith("99")) {
            province = "新疆";
        } else if (cityCode.startsWith("88") || cityCode.startsWith("85")) {
            province = "港澳台";
        }
        return province;
    }

    /**
     * Takes the characters at indexes 9 and 10, so "36" there returns "浙江"; these codes are not
     * sequential like the mobile ones, and an unknown code or a call before unicomProvinceMapInit
     * returns null.
     */
    public static String getProvinceFromUnicomICCID(String iccid) {
        return ProvinceMapUtil.unicomProvinceMap.get(iccid.substring(9, 11));
    }

    /**
     * Refills the mobile table with 31 entries, "01" to "31" in order; clearing first drops any
     * other keys callers put into the public map.
     */
    public static void mobileProvinceMapInit() {
        ProvinceMapUtil.mobileProvinceMap.clear();
        ProvinceMapUtil.mobileProvinceMap.put("01", "北京");
        ProvinceMapUtil.mobileProvinceMap.put("02", "天津");
        ProvinceMapUtil.mobileProvinceMap.put("03", "河北");
        ProvinceMapUtil.mobileProvinceMap.put("04", "山西");
        ProvinceMapUtil.mobileProvinceMap.put("05", "内蒙古");
        ProvinceMapUtil.mobileProvinceMap.put("06", "辽宁");
        ProvinceMapUtil.mobileProvinceMap.put("07", "吉林");
        ProvinceMapUtil.mobileProvinceMap.put("08", "黑龙江");
        ProvinceMapUtil.mobileProvinceMap.put("09", "上海");
        ProvinceMapUtil.mobileProvinceMap.put("10", "江苏");
        ProvinceMapUtil.mobileProvinceMap.put("11", "浙江");
        ProvinceMapUtil.mobileProvinceMap.put("12", "安徽");
        ProvinceMapUtil.mobileProvinceMap.put("13", "福建");
        ProvinceMapUtil.mobileProvinceMap.put("14", "江西");
        ProvinceMapUtil.mobileProvinceMap.put("15", "山东");
        ProvinceMapUtil.mobileProvinceMap.put("16", "河南");
        ProvinceMapUtil.mobileProvinceMap.put("17", "湖北");
        ProvinceMapUtil.mobileProvinceMap.put("18", "湖南");
        ProvinceMapUtil.mobileProvinceMap.put("19", "广东");
        ProvinceMapUtil.mobileProvinceMap.put("20", "广西");
        ProvinceMapUtil.mobileProvinceMap.put("21", "海南");
        ProvinceMapUtil.mobileProvinceMap.put("22", "四川");
        ProvinceMapUtil.mobileProvinceMap.put("23", "贵州");
        ProvinceMapUtil.mobileProvinceMap.put("24", "云南");
        ProvinceMapUtil.mobileProvinceMap.put("25", "西藏");
        ProvinceMapUtil.mobileProvinceMap.put("26", "陕西");
        ProvinceMapUtil.mobileProvinceMap.put("27", "甘肃");
        ProvinceMapUtil.mobileProvinceMap.put("28", "青海");
        ProvinceMapUtil.mobileProvinceMap.put("29", "宁夏");
        ProvinceMapUtil.mobileProvinceMap.put("30", "新疆");
        ProvinceMapUtil.mobileProvinceMap.put("31", "重庆");
    }

    /**
     * Refills the unicom table with 31 entries after clearing it; because clear runs before the
     * puts, a lookup on another thread during this call can see an empty or partly filled map.
     */
    public static void unicomProvinceMapInit() {
        ProvinceMapUtil.unicomProvinceMap.clear();
        ProvinceMapUtil.unicomProvinceMap.put("11", "北京");
        ProvinceMapUtil.unicomProvinceMap.put("13", "天津");
        ProvinceMapUtil.unicomProvinceMap.put("18", "河北");
        ProvinceMapUtil.unicomProvinceMap.put("19", "山西");
        ProvinceMapUtil.unicomProvinceMap.put("10", "内蒙古");
        ProvinceMapUtil.unicomProvinceMap.put("91", "辽宁");
        ProvinceMapUtil.unicomProvinceMap.put("90", "吉林");
        ProvinceMapUtil.unicomProvinceMap.put("97", "黑龙江");
        ProvinceMapUtil.unicomProvinceMap.put("31", "上海");
        ProvinceMapUtil.unicomProvinceMap.put("34", "江苏");
        ProvinceMapUtil.unicomProvinceMap.put("36", "浙江");
        ProvinceMapUtil.unicomProvinceMap.put("30", "安徽");
        ProvinceMapUtil.unicomProvinceMap.put("38", "福建");
        ProvinceMapUtil.unicomProvinceMap.put("75", "江西");
        ProvinceMapUtil.unicomProvinceMap.put("17", "山东");
        ProvinceMapUtil.unicomProvinceMap.put("76", "河南");
        ProvinceMapUtil.unicomProvinceMap.put("71", "湖北");
        ProvinceMapUtil.unicomProvinceMap.put("74", "湖南");
        ProvinceMapUtil.unicomProvinceMap.put("51", "广东");
        ProvinceMapUtil.unicomProvinceMap.put("59", "广西");
        ProvinceMapUtil.unicomProvinceMap.put("50", "海南");
        ProvinceMapUtil.unicomProvinceMap.put("81", "四川");
        ProvinceMapUtil.unicomProvinceMap.put("85", "贵州");
        ProvinceMapUtil.unicomProvinceMap.put("86", "云南");
        ProvinceMapUtil.unicomProvinceMap.put("79", "西藏");
        ProvinceMapUtil.unicomProvinceMap.put("84", "陕西");
        ProvinceMapUtil.unicomProvinceMap.put("87", "甘肃");
        ProvinceMapUtil.unicomProvinceMap.put("70", "青海");
        ProvinceMapUtil.unicomProvinceMap.put("88", "宁夏");
        ProvinceMapUtil.unicomProvinceMap.put("89", "新疆");
        ProvinceMapUtil.unicomProvinceMap.put("83", "重庆");
    }

}
