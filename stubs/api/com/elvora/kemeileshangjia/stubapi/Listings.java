package com.elvora.kemeileshangjia.stubapi;

/** Backend stand-in endpoints: products: cars, decoration cases, real estate. */
class Listings {

    static void register(StubServer s) {
    }
}
