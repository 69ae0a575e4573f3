/*
 * Holds one saved counter row for the list screen: its name, its count kept as text, and its saved
 * date, all set by the constructor and exposed through getters and setters.
 */
package com.velvavan.withad4.mycounter;

public class DataProvider {
    private String dp_name;
    /**
     * The count is held as a String, so callers that need a number parse it themselves.
     */
    private  String dp_counter_number;
    private String dp_date;

    public String getDp_date() {
        return dp_date;
    }

    public void setDp_date(String dp_date) {
        this.dp_date = dp_date;
    }

    public DataProvider(String dp_name, String dp_counter_number, String dp_date) {
        this.dp_name = dp_name;
        this.dp_counter_number = dp_counter_number;
        this.dp_date=dp_date;
    }

    public String getDp_name() {
        return dp_name;
    }

    public void setDp_name(String dp_name) {
        this.dp_name = dp_name;
    }

    public  String getDp_counter_number() {
        return dp_counter_number;
    }

    public void setDp_counter_number( String dp_counter_number) {
        this.dp_counter_number = dp_counter_number;
    }
}
