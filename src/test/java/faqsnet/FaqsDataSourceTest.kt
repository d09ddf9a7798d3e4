package faqsnet

import app.help.getAllFaqs
import backend.StubSession
import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The help screen's FAQs as FaqsViewModel fetches them: FaqsDataSource over the stub server. */
class FaqsDataSourceTest {
    @Test
    fun theFaqsArriveGroupedByTopicWithTheirVideos() = runBlocking {
        val session = StubSession()
        try {
            val faqs = (FaqsDataSource(session.retrofit.create(FaqsService::class.java)).getAllFaqs() as Response.Success).data
            assertEquals(listOf("Sales", "Expenses"), faqs.faqs.map { it.category })
            assertEquals(2, faqs.faqs[0].videos.size)
            assertEquals("Learn", faqs.learn.category)
        } finally {
            session.server.stop()
        }
    }
}
