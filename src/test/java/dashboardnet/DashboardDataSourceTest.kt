package dashboardnet

import backend.StubSession
import com.pelvonor.quatedex.components.Response
import dashboard.network.getDashboard
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test

/** The monthly dashboard as the dashboard tab fetches it: DashboardDataSource over the stub server, when that server is down. */
class DashboardDataSourceTest {
    private val session = StubSession()
    private val source = DashboardDataSource(session.retrofit.create(DashboardService::class.java))

    @After
    fun stopServer() = session.server.stop()

    @Test
    fun anUnreachableServerIsAnErrorForTheScreenNotACrash() = runBlocking {
        session.server.stop()
        assertTrue(source.getDashboard("2024-05-01") is Response.Error)
    }
}
