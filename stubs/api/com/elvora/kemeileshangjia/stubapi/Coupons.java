package com.elvora.kemeileshangjia.stubapi;

/** Backend stand-in endpoints: coupons and cash vouchers. */
class Coupons {

    static void register(StubServer s) {
    }
}
