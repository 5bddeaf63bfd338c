package com.raldador.xcpp.ui.tabmain.fragment;

/**
 * Callback from TabBar2Adapter; receives the uuid of the long-pressed item.
 */
interface LongClick {
		
		/**
		 * Called when an item is long-pressed.
		 *
		 * @param uuid the uuid of the long-pressed item
		 */
		void click(String uuid);
		
}
