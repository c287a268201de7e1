package com.jalreza.flat;

public final class R {

}
