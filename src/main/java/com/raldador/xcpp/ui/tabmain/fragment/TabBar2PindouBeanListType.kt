/*
 * Gives Gson the generic list type so that the JSON is read as ArrayList<PindouBean>.
 */
package com.raldador.xcpp.ui.tabmain.fragment

import com.raldador.xcpp.bean.PindouBean
import com.google.gson.reflect.TypeToken

internal class TabBar2PindouBeanListType :
    TypeToken<ArrayList<PindouBean>>()
