// Stand-in for the Tencent LBS search SDK's BaseObject (com.tencent.lbssearch): the base of every result.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
