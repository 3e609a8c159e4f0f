/*
 * Formats the current date as year-month-day, reusing one SimpleDateFormat held in a field on
 * every getValue call.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateModule extends HudModule {

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public DateModule() {
        super("Date", "Shows today's date", 530f, 196f);
    }

    @Override protected String getLabel() { return "Date"; }

    @Override
    protected String getValue() {
        return format.format(new Date());
    }
}
