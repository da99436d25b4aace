package com.elvora.kemeileshangjia.stubapi;

/** Backend stand-in endpoints: products: goods and hotel rooms. */
class Goods {

    static void register(StubServer s) {
    }
}
