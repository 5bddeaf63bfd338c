// Stand-in for the QiMing SDK's app facts of a download ad (a type only).
package com.ja.adx.qiming.biz.entity;

public class AdAppInfo {
}
