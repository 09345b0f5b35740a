package com.welvitro.ready.starterpage;

/**
 * The number of APIs in the workspace and how many of them have functional, load, security tests
 * and virtualized services; read by the starter page's JavaScript.
 */
public class ApiStatistics {
    private final int total;
    private final int functional;
    private final int load;
    private final int security;
    private final int virtualized;

    /**
     * All five are ints in this order, so swapped arguments still compile. Each count is out of
     * total, for example total 5 with security 2.
     */
    public ApiStatistics( int total, int functional, int load, int security, int virtualized ) {
        this.total = total;
        this.functional = functional;
        this.load = load;
        this.security = security;
        this.virtualized = virtualized;
    }

    public int getTotal() {
        return total;
    }

    public int getFunctional() {
        return functional;
    }

    public int getLoad() {
        return load;
    }

    public int getSecurity() {
        return security;
    }

    public int getVirtualized() {
        return virtualized;
    }
}
