package com.elvora.kemeileshangjia.stubapi;

/** Backend stand-in endpoints: advertising trucks: browse, search, book, my bookings. */
class Trucks {

    static void register(StubServer s) {
    }
}
