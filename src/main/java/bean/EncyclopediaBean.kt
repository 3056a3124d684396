package bean

/**
 * An encyclopedia node: a class, a topic or an article (title, image, key text, read count);
 * collect says whether the user keeps the article.
 */
data class EncyclopediaBean(
    var id: Int = 0,
    var parentId: Int = 0,
    var isImportant: Int = 0,
    var typeName: String? = null,
    var seq: Int = 0,
    var collect: Boolean = false,
    var title: String? = null,
    var imgPath: String? = null,
    var cruxText: String? = null,
    var readNum: Int = 0,
    var content: String? = null,
    var children: MutableList<EncyclopediaBean>? = null
)
