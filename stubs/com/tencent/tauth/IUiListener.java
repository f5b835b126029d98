// Stand-in for the QQ open SDK (com.tencent.tauth, not served by any registry): the listener of a QQ share. The app passes none, so no callback is declared here.
package com.tencent.tauth;

public interface IUiListener {
}
