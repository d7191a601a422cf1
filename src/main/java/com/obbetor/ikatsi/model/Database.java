/*
 * Holds one sheet row's three cell values, set once in the constructor: name, address and period,
 * taken from cells 0, 1 and 2.
 */
package com.obbetor.ikatsi.model;

/**
 * One alumni entry of the alumni sheet.
 */
public class Database {

    String name;
    String address;
    String period;

    public Database(String name, String address, String period) {
        this.name = name;
        this.address = address;
        this.period = period;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPeriod() {
        return period;
    }
}
