/*
 * Checks province lookups from ICCID strings for three carriers; the mobile and unicom tables are
 * filled by their init calls first, while the telecom lookup is used with no init.
 */
package com.bw.gamecomb.cuc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProvinceMapUtilTest {

    @Test
    public void eachCarrierIccidGivesItsProvinceAfterTheInits() {
        // Both inits must run before the mobile and unicom lookups.
        ProvinceMapUtil.mobileProvinceMapInit();
        ProvinceMapUtil.unicomProvinceMapInit();
        assertEquals("广东", ProvinceMapUtil.getProvinceFromMobileICCID("89860000190000000000"));
        assertEquals("上海", ProvinceMapUtil.getProvinceFromUnicomICCID("89860100031000000000"));
        assertEquals("四川", ProvinceMapUtil.getProvinceFromTelecomICCID("89860300000280000000"));
    }

    @Test
    public void telecomCityCodeFromASharedPrefixGroup() {
        // 31x and 33x are both 河北
        assertEquals("河北", ProvinceMapUtil.getProvinceFromTelecomICCID("89860300003350000000"));
    }
}
