package com.elvora.kemeileshangjia.stubapi;

/** Backend stand-in endpoints: store certification info, profile, followers, reviews. */
class Store {

    static void register(StubServer s) {
    }
}
