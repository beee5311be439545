package cn.zalvafen.renrotec;

public final class R {
}
