/*
 * Returns the current staff language straight from SessionHelper, caching nothing.
 */
package com.tortevio.rtmm.staff.service;

import com.tortevio.rtmm.common.session.SessionHelper;

public class StaffSessionFacade {

    public String getRuntimeStaffLang() {
        return SessionHelper.getCurrentStaffLang();
    }
}
