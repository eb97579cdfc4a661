/*
 * Plain holder for a comment count and its text content.
 */
package cn.com.elrotor.mobile.common.commonview.comment.bean

class CommentNewsInfo {
    var commentCount = 0
    var content = ""
}
