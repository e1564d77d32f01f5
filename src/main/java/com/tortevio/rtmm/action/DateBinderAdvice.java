/*
 * Registers a strict date editor with every controller's data binder.
 */
package com.tortevio.rtmm.action;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.InitBinder;

import com.tortevio.rtmm.util.DateUtils;

/** Binds request dates written yyyy-MM-dd to Date properties, for every controller. */
@ControllerAdvice
public class DateBinderAdvice {

    @InitBinder
    public void initBinder(WebDataBinder binder) {
        // A new SimpleDateFormat is built for each binder, since the class keeps mutable parse
        // state.
        SimpleDateFormat format = new SimpleDateFormat(DateUtils.DATE_PATTERN);
        // With lenient parsing off, a month 13 or a day 32 is rejected instead of rolling over.
        format.setLenient(false);
        // The value true lets an empty value bind as null.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(format, true));
    }
}
