package com.elvora.kemeileshangjia.stubapi;

/** Backend stand-in endpoints: log in, register a store, reset the password. */
class Registration {

    static void register(StubServer s) {
    }
}
