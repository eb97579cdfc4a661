/*
 * An empty class with no fields, so only its type carries meaning.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview

class TryToSearchAllContentEvent()
