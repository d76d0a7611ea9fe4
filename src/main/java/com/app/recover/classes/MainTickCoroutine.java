package com.app.recover.classes;

import android.util.Log;

import cc.d_2;

import ec.e_2;
import ec.h_2;

import ads.signals.uw;

import kc.p_2;

import zb.g_2;

@e_2(c = "com.app.recover.classes.FileObserverService$Timer$timer$1$1", f = "FileObserverService.kt", l = {}, m = "invokeSuspend")
public final class MainTickCoroutine extends h_2 implements p_2 {


    @Override
    public final Object j(Object coroutineScope, Object continuation) {
        return ((MainTickCoroutine) p(coroutineScope, (d_2) continuation)).r(g_2.a);
    }

    public MainTickCoroutine(d_2<? super MainTickCoroutine> continuation) {
        super(2, (d_2) continuation);
    }

    @Override
    public final d_2<g_2> p(Object obj, d_2<?> continuation) {
        return (d_2<g_2>) (d_2) new MainTickCoroutine((d_2) continuation);
    }

    @Override
    public final Object r(Object obj) {
        dc.a_2 coroutineSingletons = dc.a_2.COROUTINE_SUSPENDED;
        uw.v(obj);
        Log.d("FileObserverService", "Main thread - tick");
        return g_2.a;
    }
}
